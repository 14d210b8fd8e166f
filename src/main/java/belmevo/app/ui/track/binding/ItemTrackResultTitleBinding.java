/*
 * Holds one title string, which arrives through setText or through setVariable by id, and copies
 * it into the title view when bind() runs.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_track_result_title, a section title of the result list.
 */
public class ItemTrackResultTitleBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private String text;

    public ItemTrackResultTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the id equal to TrackStatusCodes.KEY_TEXT is accepted. The value is cast to String,
        // so a value of another type throws ClassCastException. Every other id returns false and
        // changes nothing.
        if (TrackStatusCodes.KEY_TEXT == variableId) {
            setText((String) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(titleView, text);
    }
}
