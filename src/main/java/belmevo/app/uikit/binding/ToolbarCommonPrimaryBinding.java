/*
 * Binds the primary toolbar layout exactly as ToolbarCommonDefaultBinding does, with no added
 * behaviour or flags.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ToolbarCommonPrimaryBinding extends ToolbarCommonDefaultBinding {
    public ToolbarCommonPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
