/*
 * Binds a one-line settings row whose root is a text view. setVariable maps the library BR ids d,
 * b and e to the text, the tap handler and an optional colour, and bind() applies all three to the
 * root.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

/**
 * Binds item_setting_one_line, a one-line settings row (variables d: text, b: tap, e: text colour).
 */
public class ItemSettingOneLineBinding extends UserBinding {
    private String text;
    private View.OnClickListener onClick;
    private Integer textColor;

    public ItemSettingOneLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // These ids come from the library's BR class, not the UserResIds used by other rows.
        // Callers must therefore set the variables with these same ids.
        if (variableId == BR.d) {
            text = (String) value;
        } else if (variableId == BR.b) {
            onClick = (View.OnClickListener) value;
        } else if (variableId == BR.e) {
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
        // A null colour keeps the layout's text colour. The tap handler, by contrast, is set every
        // time, so a null handler replaces an earlier one.
        if (textColor != null) {
            view.setTextColor(textColor);
        }
        view.setOnClickListener(onClick);
    }
}
