/*
 * Binds the margin-less plan description line the same way as the feature line. setVariable takes
 * the text and the colour by UserResIds id, and bind() puts them on the root text view.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.user.UserResIds;

/**
 * Binds item_common_rights_line_nomargin, a plan description line (variables text, textColor).
 */
public class ItemCommonRightsLineNomarginBinding extends UserBinding {
    private String text;
    private Integer textColor;

    public ItemCommonRightsLineNomarginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == UserResIds.text) {
            text = (String) value;
        } else if (variableId == UserResIds.textColor) {
            // The Integer cast means a colour value must be passed. Any other object type throws
            // ClassCastException.
            textColor = (Integer) value;
        } else {
            return false;
        }
        changed();
        return true;
    }

    @Override
    protected void bind() {
        TextView view = (TextView) getRoot();
        text(view, text);
        // Only a colour that was set is applied, so leaving it null keeps whatever colour the view
        // already shows.
        if (textColor != null) {
            view.setTextColor(textColor);
        }
    }
}
