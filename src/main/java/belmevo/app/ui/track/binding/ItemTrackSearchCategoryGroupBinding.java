/*
 * Exposes the RecyclerView as a public field so callers can set it up; the binding stores no
 * values of its own.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;

/**
 * Binds item_track_search_category_group, the category chips of the search page.
 */
public class ItemTrackSearchCategoryGroupBinding extends TrackLayoutBinding {
    public final RecyclerView recyclerView;

    public ItemTrackSearchCategoryGroupBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = view(R.id.recyclerView);
    }

    /**
     * This is empty because there are no bound fields; whatever is shown in the list is attached
     * to recyclerView directly.
     */
    @Override
    protected void bind() {
    }
}
