/*
 * Binds the hint line shown above carrier search results. The tip can be set with setTip or
 * through the generic setVariable entry point. Either way it is stored, changed() is called, and
 * bind() writes it into the text view.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_track_carrier_select_tips, the hint over the carrier search results.
 */
public class ItemTrackCarrierSelectTipsBinding extends TrackLayoutBinding {
    private final TextView tipView;
    private String tip;

    public ItemTrackCarrierSelectTipsBinding(DataBindingComponent component, View root) {
        super(component, root);
        tipView = view(R.id.tipView);
    }

    public void setTip(String tip) {
        this.tip = tip;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only KEY_TEXT is handled; any other id returns false to report it as unknown. The value
        // is cast to String, so null is accepted but any other type throws ClassCastException.
        if (TrackStatusCodes.KEY_TEXT == variableId) {
            setTip((String) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(tipView, tip);
    }
}
