/*
 * Exposes the search field and the results list as public fields for the page code to wire up. No
 * values are bound, so bind() is empty.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;

/**
 * Binds page_carrier_search_content, the carrier search screen: the query field and the results.
 */
public class PageCarrierSearchContentBinding extends TrackLayoutBinding {
    public final EditText searchInput;
    public final RecyclerView recyclerView;

    public PageCarrierSearchContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        searchInput = view(R.id.searchInput);
        recyclerView = view(R.id.recyclerView);
    }

    /**
     * There is nothing to apply, because the query text and the list are driven directly through
     * searchInput and recyclerView.
     */
    @Override
    protected void bind() {
    }
}
