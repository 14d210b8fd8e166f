/*
 * Keeps the text of the no-carrier row and writes it into its title view on bind. The text is set
 * directly with setTitle or generically through setVariable with the TrackStatusCodes.emptyId key.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_track_carrier_select_unknown, the row shown when there is no carrier to list.
 */
public class ItemTrackCarrierSelectUnknownBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private String title;

    public ItemTrackCarrierSelectUnknownBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only emptyId is consumed. Every other id returns false and leaves the stored title
        // untouched. A non-String value throws on the cast, while null is stored and passed to
        // text().
        if (TrackStatusCodes.emptyId == variableId) {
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
