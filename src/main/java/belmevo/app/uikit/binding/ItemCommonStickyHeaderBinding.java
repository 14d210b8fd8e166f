/*
 * Binds a one-text row through ItemCommonListTitleBinding unchanged, so the same ids and behaviour
 * apply.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonStickyHeaderBinding extends ItemCommonListTitleBinding {
    public ItemCommonStickyHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
