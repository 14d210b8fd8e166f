/*
 * Uses the root itself as the refresh layout and exposes it alongside the list. bind() passes the
 * loading flag to setRefreshing and the refresh-enabled flag to setPullDownRefreshEnable.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

/**
 * Binds tab_track_main_nos, one tab of the Track tab: the pull-to-refresh list of numbers.
 */
public class TabTrackMainNosBinding extends TrackLayoutBinding {
    public final CustomRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    private Boolean isLoading;
    private Boolean refreshEnabled;

    public TabTrackMainNosBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The root is cast directly, so the layout's outermost view must be a CustomRefreshLayout
        // or this throws ClassCastException.
        refreshLayout = (CustomRefreshLayout) root;
        recyclerView = view(R.id.recyclerView);
    }

    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        changed();
    }

    public void setRefreshEnabled(Boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        changed();
    }

    @Override
    protected void bind() {
        // Null counts as false for both flags, so until they are set, both calls receive false.
        refreshLayout.setRefreshing(isLoading != null && isLoading);
        refreshLayout.setPullDownRefreshEnable(refreshEnabled != null && refreshEnabled);
    }
}
