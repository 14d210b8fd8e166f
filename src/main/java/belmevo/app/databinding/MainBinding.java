/*
 * Binds the main layout and only exposes its pager and bottom navigation list, which are located
 * through the id table. It declares no variables, so every binding hook is empty and it never has
 * pending work. Unlike the guide binding, its constructor does not invalidate, since there is
 * nothing to bind.
 */
package belmevo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.R;

/**
 * Binds main: the tab pages and the bottom navigation bar. It has no variables.
 */
public class MainBinding extends ViewDataBinding {
    /**
     * Slots 1 and 2 hold the two views and slot 0 is the root, so mapBindings is asked for 3
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.bottomNavigation, 2);
    }

    public final ViewPager viewPager;
    public final RecyclerView bottomNavigation;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.bottomNavigation = (RecyclerView) bindings[2];
        setRootTag(root);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.main, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so any attempt to set a variable through data binding
        // reports false.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no state can ever become dirty and executeBindings has nothing to
        // apply.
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
