/*
 * Wraps the included toolbar_common_surface layout. mapBindings builds its binding, which is
 * passed to ResultContentBinding and read back as resultToolbar, then adopted as a contained
 * binding. Invalidation, pending checks and execution all go through to it, since this binding
 * keeps no variables.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import belmevo.app.uikit.R;

/**
 * Binds appbar_common_surface; its toolbar is an included binding, bound with this one.
 */
public class AppbarCommonSurfaceBinding extends ResultContentBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_common_surface"}, new int[]{1}, new int[]{R.layout.toolbar_common_surface});
    }

    public AppbarCommonSurfaceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private AppbarCommonSurfaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the included toolbar binding, placed there by the setIncludes entry;
        // bindings[0] is the root.
        super(bindingComponent, root, 0, (ResultToolbarBinding) bindings[1]);
        setContainedBinding(this.resultToolbar);
        // Clears the layout tag that mapBindings read from the root, now that the views are
        // mapped.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        this.resultToolbar.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return this.resultToolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.resultToolbar);
    }
}
