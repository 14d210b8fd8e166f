package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_search_result_track_no, a stored number in the search results (a full number row).
 */
public class ItemTrackSearchResultTrackNoBinding extends TrackLayoutBinding {
    public final ItemCommonTrackNoBinding trackItem;

    public ItemTrackSearchResultTrackNoBinding(DataBindingComponent component, View root) {
        super(component, root);
        trackItem = include(R.id.trackItem);
    }

    @Override
    protected void bind() {
    }
}
