/*
 * Puts a section title on the root text view. It can be set with setTitle or through setVariable
 * under the uikit BR.title id; both routes store it and call changed(), and bind() then writes it.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.uikit.BR;

/**
 * Binds item_user_center_title, a section title (variable title).
 */
public class ItemUserCenterTitleBinding extends UserBinding {
    private String title;

    public ItemUserCenterTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The id is checked against the uikit BR class, so a title set under another class's id is
        // refused with false.
        if (variableId == BR.title) {
            setTitle((String) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text((TextView) getRoot(), title);
    }
}
