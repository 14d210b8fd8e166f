/*
 * Binds the rating dialog's message through the usual store, changed() and bind() path. The rating
 * bar is public and left to the caller, which reads or listens to the stars on it directly.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds dialog_rate_us, the rating dialog: a message and the stars.
 */
public class DialogRateUsBinding extends TrackLayoutBinding {
    private final TextView messageView;
    public final RatingBar ratingBar;
    private String message;

    public DialogRateUsBinding(DataBindingComponent component, View root) {
        super(component, root);
        messageView = view(R.id.messageView);
        ratingBar = view(R.id.ratingBar);
    }

    public void setMessage(String message) {
        this.message = message;
        changed();
    }

    @Override
    protected void bind() {
        text(messageView, message);
    }
}
