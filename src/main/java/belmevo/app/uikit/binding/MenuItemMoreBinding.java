/*
 * Reuses MenuItemBinding as it is: the constructor hands the component and root straight to it.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MenuItemMoreBinding extends MenuItemBinding {
    public MenuItemMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
