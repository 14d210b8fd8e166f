/*
 * Stores the picker's title and shows it in bind(); the tag list is a public RecyclerView that the
 * caller fills.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;

/**
 * Binds page_track_select_category, the tag picker: its title and the tags.
 */
public class PageTrackSelectCategoryBinding extends TrackLayoutBinding {
    private final TextView titleView;
    public final RecyclerView recyclerView;
    private String title;

    public PageTrackSelectCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
        recyclerView = view(R.id.recyclerView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    @Override
    protected void bind() {
        // Only the title is bound; the list's contents never pass through this binding.
        text(titleView, title);
    }
}
