/*
 * Takes its two values through the generic setVariable path, keyed by UserResIds ids, and writes
 * them to the root, which must itself be a TextView.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.user.UserResIds;

/**
 * Binds item_user_plan_title, a plan-page title (variables text, textColor).
 */
public class ItemUserPlanTitleBinding extends UserBinding {
    private String text;
    private Integer textColor;

    public ItemUserPlanTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // A known id stores the value after casting it (a wrong type throws ClassCastException),
        // marks the binding dirty and returns true. Any other id returns false and changes
        // nothing.
        if (variableId == UserResIds.text) {
            text = (String) value;
        } else if (variableId == UserResIds.textColor) {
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
        // A null color leaves the view's current color unchanged, so clearing textColor does not
        // restore a default.
        if (textColor != null) {
            view.setTextColor(textColor);
        }
    }
}
