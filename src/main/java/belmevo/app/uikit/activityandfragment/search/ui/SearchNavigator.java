/*
 * Turns navigation codes posted by the search and result binders into activity launches. Code
 * 20001 opens YQSearchResultActivity with the data as the "text" extra. Code 20002 reopens
 * YQSearchActivity with that text and finishes the current activity. Handled codes return true;
 * every other code, including 1, returns false from both overrides.
 */
package belmevo.app.uikit.activityandfragment.search.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.AttrResourceIds;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

public class SearchNavigator extends NavigationHandler {
    /**
     * @param activity 所在的Activity
     * @param event    导航事件
     */
    public SearchNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> event) {
        super(activity, event);
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 navigationEvent) {
        switch (navigationEvent.code) {
            case 20001: {
                Intent intent = new Intent(activity, YQSearchResultActivity.class);
                // data must be a String or null here, or the cast throws ClassCastException.
                intent.putExtra("text", (String) navigationEvent.data);
                activity.startActivity(intent);
                // The transition is applied right after startActivity so it replaces the default
                // open animation.
                activity.overridePendingTransition(AttrResourceIds.firstResId, AttrResourceIds.secondResId);
                return true;
            }
            case 20002: {
                Intent intent = new Intent(activity, YQSearchActivity.class);
                intent.putExtra("text", (String) navigationEvent.data);
                activity.startActivity(intent);
                // Finishing makes the new search screen take the place of the activity that posted
                // the event.
                activity.finish();
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    protected boolean onActivityAction(AppCompatActivity activity, NavigationEvent2 navigationEvent) {
        // No activity-level codes are handled here.
        return false;
    }
}
