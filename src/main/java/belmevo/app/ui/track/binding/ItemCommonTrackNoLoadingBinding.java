/*
 * Binds the compact row of a number, which shows only a state text. setState stores it and calls
 * changed(), and bind() writes it into stateView, which is public so callers can restyle it.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_common_track_no_loading, the compact row of a number: its state only.
 */
public class ItemCommonTrackNoLoadingBinding extends TrackLayoutBinding {
    public final TextView stateView;
    private String state;

    public ItemCommonTrackNoLoadingBinding(DataBindingComponent component, View root) {
        super(component, root);
        stateView = view(R.id.stateView);
    }

    public void setState(String state) {
        this.state = state;
        changed();
    }

    @Override
    protected void bind() {
        text(stateView, state);
    }
}
