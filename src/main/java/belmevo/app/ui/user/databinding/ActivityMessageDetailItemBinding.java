/*
 * Keeps one string and writes it into the layout's root, which bind() casts to TextView; setText
 * records the value and calls changed() so that a later bind() shows it.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_message_detail_item, a plain text part of a message.
 */
public class ActivityMessageDetailItemBinding extends UserBinding {
    private String text;

    public ActivityMessageDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    @Override
    protected void bind() {
        text((TextView) getRoot(), text);
    }
}
