/*
 * Base binding for the stub layout. It has the same bottom navigation include and FrameLayout
 * container as the bottom-nav layout, plus a ViewStubProxy for a view that is inflated only on
 * demand. Both inflate methods create FlutterLayouts.stubLayout with no parent and without
 * attaching, and a generated subclass fills the three public fields through the constructor.
 */
package belmevo.app.ui.flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.ui.flutter.FlutterLayouts;
import belmevo.app.uikit.binding.CommonBottomNavigationBinding;

public abstract class StubLayoutBinding extends ViewDataBinding {

    public final CommonBottomNavigationBinding bottomNavigation;
    public final FrameLayout container;
    public final ViewStubProxy viewStub;

    public static StubLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (StubLayoutBinding) ViewDataBinding.inflateInternal(inflater, FlutterLayouts.stubLayout, null, false, component);
    }

    /**
     * The parameter order is navigation, stub, container, which differs from the field declaration
     * order, so subclasses must pass the arguments in this order.
     */
    protected StubLayoutBinding(Object o, View view, int i, CommonBottomNavigationBinding navigation, ViewStubProxy viewStub, FrameLayout frameLayout) {
        super(o, view, i);
        this.bottomNavigation = navigation;
        this.viewStub = viewStub;
        this.container = frameLayout;
    }
}
