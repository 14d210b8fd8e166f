/*
 * Wraps the included toolbar_common_primary layout in a binding that has no variables of its own.
 * mapBindings builds the toolbar's binding, and the constructor adopts it as a contained binding.
 * Invalidation, pending checks and execution all pass straight through to that toolbar binding.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.R;

/**
 * Binds appbar_common_primary; its toolbar is an included binding, bound with this one.
 */
public class AppbarCommonPrimaryBinding extends ViewDataBinding {
    /**
     * Two slots: index 0 is the root view and index 1 is the included toolbar binding. setIncludes
     * places that include under view 0 and fills slot 1 with it.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_common_primary"}, new int[]{1}, new int[]{R.layout.toolbar_common_primary});
    }

    public final ToolbarBinding toolbar;

    public AppbarCommonPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private AppbarCommonPrimaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Makes this the toolbar's containing binding, so a rebind the toolbar requests runs
        // through this binding's pass.
        setContainedBinding(this.toolbar);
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
        this.toolbar.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return this.toolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.toolbar);
    }
}
