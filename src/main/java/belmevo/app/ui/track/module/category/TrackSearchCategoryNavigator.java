/*
 * Handles navigation events posted from the category grid by opening the search-result activity
 * with the tapped label and applying the track transition animations.
 */
package belmevo.app.ui.track.module.category;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.TrackAnimations;
import belmevo.app.ui.track.navigation.TrackNavigationHandler;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class TrackSearchCategoryNavigator extends TrackNavigationHandler {
    public TrackSearchCategoryNavigator(AppCompatActivity activity, Fragment lifecycleOwner, SingleUIEvent<NavigationEvent2> uiEvent) {
        super(activity, lifecycleOwner, uiEvent);
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 e) {
        // Only the category event is consumed; any other id returns false. e.data is cast to
        // String because the category view posts the localized label as the payload.
        if (e.id == NAVIGATION_APP_SEARCHRES_CATRGORY) {
            String text = (String)e.data;
            Intent intent = new Intent(activity, YQSearchResultActivity.class);
            intent.putExtra("text", text);
            activity.startActivity(intent);
            activity.overridePendingTransition(TrackAnimations.enter, TrackAnimations.exit);
            return true;
        }

        return false;
    }

    /**
     * TrackSearchCategoryModuleView posts events under this same constant, so sender and handler
     * stay in step.
     */
    public static final int NAVIGATION_APP_SEARCHRES_CATRGORY = 20001;
}
