/*
 * Routes the search input screen's navigation events to activity switches. Id 20001 opens the
 * search result screen with the query in the "text" extra. It then finishes the input screen and
 * applies the deal transition animation. Any other id is left unhandled here.
 */
package belmevo.app.ui.deal.page.searchinput.binding;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.DealAnimations;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class SearchInputNavigator extends ActivityBindingHelper {
    public SearchInputNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> navigationEventSource) {
        super(activity, navigationEventSource);
    }

    @Override
    protected boolean handleNavigation(AppCompatActivity activity, NavigationEvent2 navigationEvent) {
        switch (navigationEvent.id) {
            case 20001: {
                Intent intent = new Intent(activity, DealSearchResultActivity.class);

                // The data must be a String or null; the binder posts the query text.
                String param = (String) navigationEvent.data;
                intent.putExtra("text", param);

                activity.startActivity(intent);
                // Finishing leaves only the result screen on the back stack for this search.
                activity.finish();

                //设置切换动画
                activity.overridePendingTransition(DealAnimations.enter, DealAnimations.exit);

                return true;
            }
        }
        // Returning false marks the event as not handled by this navigator.
        return false;
    }
}
