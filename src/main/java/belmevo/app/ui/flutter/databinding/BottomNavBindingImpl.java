/*
 * Concrete binding for the bottom-navigation layout. mapBindings fills three slots: slot 0 is the
 * CoordinatorLayout root, slot 1 the included navigation binding and slot 2 the container. It has
 * no variables of its own, so its only job is to keep the included binding in step. A change to
 * the child's bottomNavigation field sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings clears the flags and runs the child's bindings.
 */
package belmevo.app.ui.flutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.flutter.BR;
import belmevo.app.ui.flutter.FlutterResIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.CommonBottomNavigationBinding;

public class BottomNavBindingImpl extends BottomNavBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout coordinator;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public BottomNavBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 3 is the slot count and must match the size given to sIncludes and the indexes used
        // in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private boolean onChildChanged(CommonBottomNavigationBinding bottomNavigation, int fieldId) {
        if (fieldId==BR.bottomNavigation) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags!=0)
                return true;
        }
        // With no dirty bits of its own, the binding is still pending while the included
        // navigation binding has work queued.
        return super.bottomNavigation.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier dirty bits are replaced by 0x2 before the
            // child is invalidated and a rebind is requested.
            mDirtyFlags = 0x2L;
        }
        super.bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        // Returns true for any variable id, even though nothing is stored, because this layout
        // declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and it is cast to the navigation binding; any other id
        // reports no change.
        if (localFieldId!=0)
            return false;
        return onChildChanged((CommonBottomNavigationBinding)object, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The flags are cleared before the child runs, so changes reported while it executes mark
        // this binding dirty again for the next pass.
        ViewDataBinding.executeBindingsOn(super.bottomNavigation);
    }

    private BottomNavBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 1, (CommonBottomNavigationBinding)objects[1], (FrameLayout)objects[2]);
        // Registers this binding as the container of the included one, so the child's rebinds are
        // driven from here.
        setContainedBinding(super.bottomNavigation);
        coordinator = (CoordinatorLayout)objects[0];
        coordinator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(3);
        // Layout slot 0 includes view_common_bottom_navigation, whose binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_common_bottom_navigation"}, new int[]{1}, new int[]{LayoutIds.viewCommonBottomNavigation});
        sViewsWithIds = new SparseIntArray();
        // The view with mainPageId has no binding expression and is found by id into slot 2, the
        // container.
        sViewsWithIds.put(FlutterResIds.mainPageId, 2);
    }
}
