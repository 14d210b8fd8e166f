/*
 * Puts a settings section header on the root text view. setVariable accepts only the library BR id
 * d as the title, and bind() writes it.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

/**
 * Binds item_setting_title, a settings section header (variable d: the text).
 */
public class ItemSettingTitleBinding extends UserBinding {
    private String title;

    public ItemSettingTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.d) {
            title = (String) value;
            changed();
            return true;
        }
        // Any other id returns false and changes nothing.
        return false;
    }

    @Override
    protected void bind() {
        text((TextView) getRoot(), title);
    }
}
