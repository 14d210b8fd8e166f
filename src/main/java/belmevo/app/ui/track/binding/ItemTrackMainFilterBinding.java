package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_main_filter, the filter tip row of the Track tab.
 */
public class ItemTrackMainFilterBinding extends TrackLayoutBinding {
    public final ItemTrackMainFilterContentBinding tip;

    public ItemTrackMainFilterBinding(DataBindingComponent component, View root) {
        super(component, root);
        tip = include(R.id.tip);
    }

    @Override
    protected void bind() {
    }
}
