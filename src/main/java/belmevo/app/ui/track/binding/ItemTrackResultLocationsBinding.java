/*
 * Holds the list of copy chips and controls whether it is shown. The owner fills recyclerView
 * directly through the public field, and the binding only switches its visibility from the empty
 * flag.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;

/**
 * Binds item_track_result_locations: the chips that copy the number and the carrier name.
 */
public class ItemTrackResultLocationsBinding extends TrackLayoutBinding {
    public final RecyclerView recyclerView;
    /**
     * A boxed flag; null means not set and is treated as "not empty".
     */
    private Boolean empty;

    public ItemTrackResultLocationsBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = view(R.id.recyclerView);
    }

    public void setEmpty(Boolean empty) {
        this.empty = empty;
        changed();
    }

    @Override
    protected void bind() {
        // The list shows unless empty is exactly true. Examples: null → shown, FALSE → shown, TRUE
        // → hidden.
        visible(recyclerView, empty == null || !empty);
    }
}
