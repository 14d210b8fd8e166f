/*
 * Base binding for the bottom-navigation screen layout. It exposes the included common bottom
 * navigation binding and a FrameLayout container, and a generated subclass supplies both through
 * the protected constructor. Both inflate methods go through ViewDataBinding.inflateInternal for
 * FlutterLayouts.bottomNav.
 */
package belmevo.app.ui.flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.flutter.FlutterLayouts;
import belmevo.app.uikit.binding.CommonBottomNavigationBinding;

public abstract class BottomNavBinding extends ViewDataBinding {

    public final CommonBottomNavigationBinding bottomNavigation;
    public final FrameLayout container;

    public static BottomNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomNavBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must add getRoot()
        // to a view hierarchy itself.
        return (BottomNavBinding) ViewDataBinding.inflateInternal(inflater, FlutterLayouts.bottomNav, null, false, component);
    }

    /**
     * The int is passed straight to ViewDataBinding, and the binding and layout arguments become
     * the final public fields.
     */
    protected BottomNavBinding(Object o, View view, int i, CommonBottomNavigationBinding binding, FrameLayout layout) {
        super(o, view, i);
        this.bottomNavigation = binding;
        this.container = layout;
    }
}
