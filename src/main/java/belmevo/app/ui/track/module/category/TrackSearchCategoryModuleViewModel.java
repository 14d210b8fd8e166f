/*
 * Publishes the category list from the track settings while the search box is empty, and clears it
 * otherwise. The published pair carries this view model so the grid can post navigation events
 * back through it.
 */
package belmevo.app.ui.track.module.category;

import android.text.TextUtils;

import java.util.List;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.settings.TrackSettings;
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;

public class TrackSearchCategoryModuleViewModel extends ModuleViewModel<BindingPair<TrackSearchCategoryModuleViewModel, List<String>>> implements QueryListener {

    private final TrackSettings trackStore = TrackComponent.getInstance().getSettings();

    @Override
    public void onQueryChanged(String query) {
        // Data is set only for an empty query with at least one stored category. A non-empty query
        // or an empty list falls through to null, which hides the module.
        if (TextUtils.isEmpty(query)) {
            List<String> categories = trackStore.getCategories();
            if (categories.size() != 0) {
                data.set(BindingPair.of(this, categories));
                return;
            }
        }
        data.set(null);
    }
}
