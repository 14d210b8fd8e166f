/*
 * Puts the pay-method dialog's header text on the root text view. The title arrives only through
 * setVariable under UserResIds.title, and bind() writes it.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.user.UserResIds;

/**
 * Binds item_pay_method_title, the pay-method dialog's header (variable title).
 */
public class ItemPayMethodTitleBinding extends UserBinding {
    private String title;

    public ItemPayMethodTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == UserResIds.title) {
            title = (String) value;
            changed();
            return true;
        }
        // Any other id is refused with false, and the stored title and the view stay as they were.
        return false;
    }

    @Override
    protected void bind() {
        text((TextView) getRoot(), title);
    }
}
