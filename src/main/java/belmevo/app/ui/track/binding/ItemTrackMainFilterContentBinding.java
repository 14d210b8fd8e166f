/*
 * Shows the current filter as a message and offers one action button. Each view gets its own text
 * and its own click listener, and all four values are applied together in bind after any setter
 * calls changed().
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_main_filter_content: the active filter (tap to change) and its clear action.
 */
public class ItemTrackMainFilterContentBinding extends TrackLayoutBinding {
    public final TextView messageView;
    public final Button actionButton;
    private String message;
    private View.OnClickListener onMessageClick;
    private String actionText;
    private View.OnClickListener onActionClick;

    public ItemTrackMainFilterContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        messageView = view(R.id.messageView);
        actionButton = view(R.id.actionButton);
    }

    public void setMessage(String message) {
        this.message = message;
        changed();
    }

    public void setOnMessageClick(View.OnClickListener onMessageClick) {
        this.onMessageClick = onMessageClick;
        changed();
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
        changed();
    }

    public void setOnActionClick(View.OnClickListener onActionClick) {
        this.onActionClick = onActionClick;
        changed();
    }

    @Override
    protected void bind() {
        text(messageView, message);
        // Tapping the message and tapping the button run separate listeners, so changing the
        // filter and clearing it stay apart.
        messageView.setOnClickListener(onMessageClick);
        text(actionButton, actionText);
        // Passing null here removes the button's handler, although the button remains on screen
        // with its text.
        actionButton.setOnClickListener(onActionClick);
    }
}
