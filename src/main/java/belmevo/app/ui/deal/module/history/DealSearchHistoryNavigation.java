/*
 * Handles the two navigation codes the history module emits. Code 20002 opens ActivityLauncher as
 * a confirm dialog for clearing history. Code 20001 opens a search result page for the tapped
 * entry, chosen by the type of the hosting activity, and then plays the deal transition animation.
 * Other codes return false.
 */
package belmevo.app.ui.deal.module.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.DealMyDealsKeys;
import belmevo.app.ui.deal.DealAnimations;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.ui.deal.page.searchinput.DealSearchInputActivity;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class DealSearchHistoryNavigation extends ActivityBindingHelper {
    public DealSearchHistoryNavigation(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> i) {
        super(activity, fragment, i);
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 navigationEvent2) {
        switch (navigationEvent2.code) {
            case 20002: {
                //去删除历史记录
                int requestCode = navigationEvent2.code;
                Bundle bundle = ActivityLauncher.createBundle(
                        AppSettings.dialogTitle.getText(),
                        DealMyDealsKeys.clearHistoryMessage.getText(),
                        AppSettings.confirm.getText(),
                        AppSettings.cancel.getText(),
                        true
                );
                navigator.startFragmentForResult(
                        ActivityLauncher.class,
                        bundle,
                        requestCode
                );
                return true;
            }
            case 20001: {
                Intent intent;
                // Inside DealSearchInputActivity the deal result page opens. Any other host gets
                // the generic YQSearchResultActivity.
                if (activity instanceof DealSearchInputActivity) {
                    intent = new Intent(activity, DealSearchResultActivity.class);
                } else {
                    intent = new Intent(activity, YQSearchResultActivity.class);
                }

                // Here the data is the plain history string, not a map. No type extra is added,
                // unlike the search data module's handling of 20001.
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
