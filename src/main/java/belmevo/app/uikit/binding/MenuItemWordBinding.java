/*
 * Reuses MenuItemBinding with no additions; the constructor forwards the component and root
 * unchanged.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MenuItemWordBinding extends MenuItemBinding {
    public MenuItemWordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
