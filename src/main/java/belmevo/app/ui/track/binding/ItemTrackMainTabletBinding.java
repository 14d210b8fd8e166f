package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large-screen variant of item_track_main, which has the same views.
 */
public class ItemTrackMainTabletBinding extends ItemTrackMainBinding {
    public ItemTrackMainTabletBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
