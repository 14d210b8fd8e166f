/*
 * Adds nothing to PlainBinding; the component and root go straight to its constructor.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewCommonItemDividingLineBinding extends PlainBinding {
    public ViewCommonItemDividingLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
