/*
 * Concrete binding for the stub layout. mapBindings fills four slots: 0 the CoordinatorLayout
 * root, 1 the included navigation binding, 2 the container (mainPageId) and 3 the raw ViewStub
 * (popupId). The dirty flags work as in the bottom-nav binding: 0x1 for a child field change and
 * 0x2 from invalidateAll. executeBindings also runs the binding of whatever layout the stub has
 * inflated, if any.
 */
package belmevo.app.ui.flutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.ui.flutter.BR;
import belmevo.app.ui.flutter.FlutterResIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.binding.CommonBottomNavigationBinding;

public class StubLayoutBindingImpl extends StubLayoutBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout coordinator;

    private long mDirtyFlags = -1L;

    public StubLayoutBindingImpl(DataBindingComponent component, View view) {
        // Four slots, matching the size given to sIncludes and the indexes 0 to 3 used in the
        // private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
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
        // Pending work in the included navigation binding also counts; the stub's binding is not
        // checked here.
        return super.bottomNavigation.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2. The stub's layout is not invalidated here, only the
            // navigation include.
            mDirtyFlags = 0x2L;
        }
        super.bottomNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        // Accepts every id and stores nothing, since this layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId!=0)
            return false;
        // Local field 0 is the navigation include; any other id reports no change.
        return onChildChanged((CommonBottomNavigationBinding)object, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(super.bottomNavigation);
        // The proxy's binding stays null until the stub is inflated with a data-bound layout, so
        // this skips the stub before that happens.
        if (super.viewStub.getBinding()!=null) {
            ViewDataBinding.executeBindingsOn(super.viewStub.getBinding());
        }

    }

    private StubLayoutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Wraps slot 3 in a ViewStubProxy and passes slots 1, 3 and 2 in the order the base
        // constructor expects.
        super(component, view, 1, (CommonBottomNavigationBinding)bindings[1], new ViewStubProxy((ViewStub)bindings[3]), (FrameLayout)bindings[2]);
        setContainedBinding(super.bottomNavigation);
        // Makes this the containing binding of whatever the stub inflates later, so that layout's
        // bindings run within this one.
        super.viewStub.setContainingBinding(this);

        this.coordinator = (CoordinatorLayout)bindings[0];
        this.coordinator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // Layout slot 0 includes view_common_bottom_navigation into binding slot 1.
        sIncludes.setIncludes(0, new String[]{"view_common_bottom_navigation"}, new int[]{1}, new int[]{LayoutIds.viewCommonBottomNavigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(FlutterResIds.mainPageId, 2);
        // popupId maps to slot 3, the ViewStub that the constructor wraps in the proxy.
        sViewsWithIds.put(FlutterResIds.popupId, 3);
    }
}
