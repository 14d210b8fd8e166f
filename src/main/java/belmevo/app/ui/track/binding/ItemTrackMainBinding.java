package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_main, one number of the Track tab (full row and summary row).
 */
public class ItemTrackMainBinding extends TrackLayoutBinding {
    public final ItemTrackMainContentBinding content;

    public ItemTrackMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        content = include(R.id.content);
    }

    @Override
    protected void bind() {
    }
}
