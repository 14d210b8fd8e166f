package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds message_detail_item_dividing_line, the line between a message's heading and its content.
 */
public class MessageDetailItemDividingLineBinding extends UserBinding {
    public MessageDetailItemDividingLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void bind() {
    }
}
