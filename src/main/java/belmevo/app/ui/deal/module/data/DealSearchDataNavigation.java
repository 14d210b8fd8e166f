/*
 * Turns navigation event 20001 from the search data module into a launch of
 * DealSearchResultActivity. It copies the search text and type from the event's map into intent
 * extras. Any other code returns false, so this handler leaves that event alone.
 */
package belmevo.app.ui.deal.module.data;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Map;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class DealSearchDataNavigation extends ActivityBindingHelper {
    public DealSearchDataNavigation(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> i) {
        super(activity, fragment, i);
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 navigationEvent2) {
        // 跳转到搜索结果页
        if (navigationEvent2.code == 20001) {
            // The data must be a Map with a String under "text" and an Integer under "type", the
            // keys DealSearchDataItemBinder puts there. A missing "type" throws a
            // NullPointerException when it is unboxed.
            Map map = (Map) navigationEvent2.data;
            Intent i = new Intent(activity, DealSearchResultActivity.class);
            i.putExtra("text", (String) map.get("text"));
            i.putExtra("type", ((Integer) map.get("type")).intValue());
            activity.startActivity(i);
            return true;
        }
        return false;
    }

}
