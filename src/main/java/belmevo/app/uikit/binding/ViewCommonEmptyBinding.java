/*
 * Reuses ItemCommonListTitleBinding unchanged, passing the component and root straight to its
 * constructor.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewCommonEmptyBinding extends ItemCommonListTitleBinding {
    public ViewCommonEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
