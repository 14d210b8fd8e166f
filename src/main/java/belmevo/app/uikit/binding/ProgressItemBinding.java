/*
 * A binding for a variable-free layout that only owns its root, through PlainBinding.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProgressItemBinding extends PlainBinding {
    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
