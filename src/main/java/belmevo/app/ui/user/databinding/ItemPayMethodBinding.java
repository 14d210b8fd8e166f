/*
 * Binds one payment method row. setVariable stores the icon resource, the label and the tap
 * handler by UserResIds id; bind() sets the icon image, writes the label and attaches the handler
 * to the row root.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.user.UserResIds;

/**
 * Binds item_pay_method, one pay method (variables resId: its icon, text, onClick).
 */
public class ItemPayMethodBinding extends UserBinding {
    private final ImageView iconView;
    private final TextView textView;
    /**
     * A drawable resource id. It stays 0 until setVariable supplies one.
     */
    private int resId;
    private String text;
    private View.OnClickListener onClick;

    public ItemPayMethodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.icon);
        textView = root.findViewById(R.id.text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == UserResIds.resId) {
            // The value is unboxed from Integer, so a null value throws NullPointerException here.
            resId = (Integer) value;
        } else if (variableId == UserResIds.text) {
            text = (String) value;
        } else if (variableId == UserResIds.onClick) {
            onClick = (View.OnClickListener) value;
        } else {
            return false;
        }
        changed();
        return true;
    }

    @Override
    protected void bind() {
        // The icon is set on every bind, so a row view reused for another method shows that
        // method's icon.
        iconView.setImageResource(resId);
        text(textView, text);
        getRoot().setOnClickListener(onClick);
    }
}
