package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large-screen variant of item_track_main_filter, which has the same views.
 */
public class ItemTrackMainFilterTabletBinding extends ItemTrackMainFilterBinding {
    public ItemTrackMainFilterTabletBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
