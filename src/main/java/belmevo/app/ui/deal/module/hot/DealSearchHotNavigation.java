/*
 * Handles navigation code 20001 for the hot search module. It opens DealSearchResultActivity with
 * the event data, a String, as the "text" extra, then plays the deal enter and exit animations.
 * Any other code returns false.
 */
package belmevo.app.ui.deal.module.hot;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.DealAnimations;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class DealSearchHotNavigation extends ActivityBindingHelper {
    /**
     * Package-private, so only classes in this package, such as DealSearchHotModuleFactory, can create
     * it.
     */
    DealSearchHotNavigation(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> i) {
        super(activity, fragment, i);
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 navigationEvent2) {
        switch (navigationEvent2.code) {
            // 跳转到搜索结果页
            case 20001: {
                Intent intent = new Intent(activity, DealSearchResultActivity.class);
                // No "type" extra is set, unlike the data module's route to the same activity.
                intent.putExtra("text", ((String) navigationEvent2.data));
                activity.startActivity(intent);
                //播放切换动画
                activity.overridePendingTransition(DealAnimations.enter, DealAnimations.exit);
                return true;
            }
        }
        return false;
    }
}
