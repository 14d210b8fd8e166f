/*
 * Wraps a layout whose root view is itself a RecyclerView and hands that root to
 * CommonBottomNavigationBinding as its list. It binds no variables, so every binding hook is a
 * no-op.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds view_common_bottom_navigation. It has no variables.
 */
public class ViewCommonBottomNavigationBinding extends CommonBottomNavigationBinding {
    public ViewCommonBottomNavigationBinding(DataBindingComponent bindingComponent, View root) {
        // The root is cast directly, so a layout whose root is not a RecyclerView throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (RecyclerView) root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
