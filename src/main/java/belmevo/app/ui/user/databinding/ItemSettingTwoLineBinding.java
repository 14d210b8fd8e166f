/*
 * Binds a two-line settings row, with the title above the value and a tap on the whole row. Values
 * come either through the typed setters or through setVariable, which maps the library BR ids c, a
 * and b onto those same setters, so both paths store the field and call changed(). bind() writes
 * both texts and tells show() whether the value line has text.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import belmevo.app.R;

/**
 * Binds item_setting_two_line, a settings row with a title and its value (variables c: title, a: value,
 * b: tap).
 */
public class ItemSettingTwoLineBinding extends UserBinding {
    private final TextView titleView;
    private final TextView valueView;
    private String title;
    private CharSequence value;
    private View.OnClickListener onClick;

    public ItemSettingTwoLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title);
        valueView = root.findViewById(R.id.value);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setValue(CharSequence value) {
        this.value = value;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.c) {
            // Delegating to the setters keeps each field stored in one place. changed() is called
            // there, so it is not repeated after the branch.
            setTitle((String) value);
        } else if (variableId == BR.a) {
            setValue((CharSequence) value);
        } else if (variableId == BR.b) {
            setOnClick((View.OnClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(valueView, value);
        // The flag given to show() is false for a null or empty value ("" has length 0) and true
        // for any text, such as "On".
        show(valueView, value != null && value.length() > 0);
        getRoot().setOnClickListener(onClick);
    }
}
