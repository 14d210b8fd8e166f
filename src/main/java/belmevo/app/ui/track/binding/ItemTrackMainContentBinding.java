package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_main_content: the full row and the compact summary row of a number, one shown at a time.
 */
public class ItemTrackMainContentBinding extends TrackLayoutBinding {
    public final ItemCommonTrackNoBinding item;
    public final ItemCommonTrackNoLoadingBinding summary;

    public ItemTrackMainContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        item = include(R.id.item);
        summary = include(R.id.summary);
    }

    @Override
    protected void bind() {
    }
}
