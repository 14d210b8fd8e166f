/*
 * Binds one line of the additional-info dialog, a title beside its value. Each setter stores its
 * string and calls changed(). bind() copies both stored strings into their text views together, so
 * the two setters may be called in either order.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_additional_info_dialog, a row of the additional-info dialog: a title and a value.
 */
public class ItemTrackAdditionalInfoDialogBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private final TextView valueView;
    private String title;
    private String value;

    public ItemTrackAdditionalInfoDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
        valueView = view(R.id.valueView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setValue(String value) {
        this.value = value;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(valueView, value);
    }
}
