package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds page_track_result_item, one page of the result pager: the result and the "being queried" layouts.
 */
public class PageTrackResultItemBinding extends TrackLayoutBinding {
    public final PageTrackResultLoadingItemBinding actionLayout;
    public final PageTrackResultNormalItemBinding stateLayout;

    public PageTrackResultItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        actionLayout = include(R.id.actionLayout);
        stateLayout = include(R.id.stateLayout);
    }

    @Override
    protected void bind() {
    }
}
