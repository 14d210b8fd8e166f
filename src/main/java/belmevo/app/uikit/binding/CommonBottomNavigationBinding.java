/*
 * Gives subclasses a shared type that exposes the bottom navigation RecyclerView. The subclass
 * constructor hands the view in, and this class only stores it.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The common bottom navigation bar (view_common_bottom_navigation): a RecyclerView of tab cells.
 */
public abstract class CommonBottomNavigationBinding extends ViewDataBinding {
    public final RecyclerView bottomNavigation;

    protected CommonBottomNavigationBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView bottomNavigation) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }
}
