/*
 * Keeps a check box and an ObservableBoolean in step in both directions. setVariable takes the
 * observable and the label text and registers the observable with watch() in slot 0. bind() copies
 * the observable's value to the box, and the listener set in the constructor writes the user's
 * taps back into it.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import belmevo.app.ui.user.UserResIds;

/**
 * Binds item_pay_method_renew, the pay-method dialog's footer: a check box two-way bound to checked,
 * labelled with description.
 */
public class ItemPayMethodRenewBinding extends UserBinding {
    private ObservableBoolean checked;
    private String description;

    public ItemPayMethodRenewBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 where the bindings without observables pass 0. The single watch call below uses
        // slot 0.
        super(bindingComponent, root, 1);
        ((CompoundButton) root).setOnCheckedChangeListener((button, isChecked) -> {
            // When bind() calls setChecked with the observable's own value, this listener sees no
            // difference and does not write the value back. While no observable is set, taps are
            // not recorded anywhere.
            if (checked != null && checked.get() != isChecked) {
                checked.set(isChecked);
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == UserResIds.checked) {
            checked = (ObservableBoolean) value;
            watch(0, checked);
        } else if (variableId == UserResIds.description) {
            description = (String) value;
        } else {
            return false;
        }
        changed();
        return true;
    }

    @Override
    protected void bind() {
        CompoundButton box = (CompoundButton) getRoot();
        text(box, description);
        // A null observable shows the box unchecked.
        box.setChecked(checked != null && checked.get());
    }
}
