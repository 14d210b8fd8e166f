/*
 * Stores the date text and writes it to the root, which must be a TextView because bind() casts it
 * on each pass. A null text shows empty.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds message_detail_item_create_time_view, a message's date.
 */
public class MessageDetailItemCreateTimeViewBinding extends UserBinding {
    private String text;

    public MessageDetailItemCreateTimeViewBinding(DataBindingComponent bindingComponent, View root) {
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
