/*
 * Holds the Track tab's app bar views, each looked up by id once when the binding is made. There
 * are no variables, so bind does nothing.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import belmevo.app.R;

/**
 * Binds toolbar_track_main, the Track tab's app bar: the toolbar and the active/archived tabs.
 */
public class ToolbarTrackMainBinding extends TrackLayoutBinding {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;

    public ToolbarTrackMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The layout's root view is itself the app bar, so a root of any other type fails here
        // with a ClassCastException.
        appBarLayout = (AppBarLayout) root;
        toolbar = view(R.id.toolbar);
        tabLayout = view(R.id.tabLayout);
    }

    @Override
    protected void bind() {
    }
}
