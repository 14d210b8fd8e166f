/*
 * Binds another dividing-line row with no variables, passing both arguments unchanged to
 * PlainBinding.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DViewCommonItemDividingLine1Binding extends PlainBinding {
    public DViewCommonItemDividingLine1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
