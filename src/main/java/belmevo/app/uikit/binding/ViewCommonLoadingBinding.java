/*
 * A PlainBinding with no views, variables or overrides of its own; construction just forwards both
 * arguments.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewCommonLoadingBinding extends PlainBinding {
    public ViewCommonLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
