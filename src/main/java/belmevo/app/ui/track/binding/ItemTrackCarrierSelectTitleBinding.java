/*
 * Keeps one heading string and writes it into the row's text view when bound. The string comes in
 * through setTitle or through setVariable under the TrackStatusCodes.historyId key.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_track_carrier_select_title, the heading of the recent carriers.
 */
public class ItemTrackCarrierSelectTitleBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private String title;

    public ItemTrackCarrierSelectTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the historyId key is accepted. Any other id returns false so the caller knows the
        // value was not taken here. A value that is not a String fails the cast; null passes it.
        if (TrackStatusCodes.historyId == variableId) {
            setTitle((String) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(titleView, title);
    }
}
