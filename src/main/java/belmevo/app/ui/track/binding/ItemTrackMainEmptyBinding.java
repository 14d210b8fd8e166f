package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_main_empty, the title row shown when a tab of the Track tab has no numbers.
 */
public class ItemTrackMainEmptyBinding extends TrackLayoutBinding {
    public final TextView titleView;
    private String title;

    public ItemTrackMainEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
    }
}
