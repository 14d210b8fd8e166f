/*
 * Routes the search result screen's navigation events back to the search input screen. Id 20001
 * starts the input activity with the given text in the "text" extra, which the input view model
 * reads. It then finishes this screen and applies the deal transition animation. It returns false
 * for any other id.
 */
package belmevo.app.ui.deal.page.searchresult.binding;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.DealAnimations;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.ui.deal.page.searchinput.DealSearchInputActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class SearchResultNavigator extends ActivityBindingHelper {

    public SearchResultNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> eventSource) {
        super(activity, eventSource);
    }

    @Override
    protected boolean handleNavigation(AppCompatActivity activity, NavigationEvent2 navigation) {
        switch (navigation.id) {
            case 20001: {
                Intent intent = new Intent(activity, DealSearchInputActivity.class);

                // Data must be a String or null; the toolbar menu sends an empty string.
                String text = (String) navigation.data;
                intent.putExtra("text", text);

                activity.startActivity(intent);
                // Finishing here and in the input navigator means input and result screens replace
                // each other rather than stacking.
                activity.finish();

                //设置切换动画
                activity.overridePendingTransition(DealAnimations.enter, DealAnimations.exit);

                return true;
            }
        }

        return false;
    }
}
