/*
 * Reuses MenuItemBinding unchanged; the constructor only passes the component and root to it.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MenuItemWithCircleBinding extends MenuItemBinding {
    public MenuItemWithCircleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
