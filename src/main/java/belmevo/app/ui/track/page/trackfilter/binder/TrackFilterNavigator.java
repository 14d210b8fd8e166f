/*
 * Turns navigation events posted by the advanced filter page into screen launches for ids 20001,
 * 20002 and 20003, passing every other id to TrackNavigationHandler. Each launch uses its id as
 * the request code, so results come back under the same number.
 */
package belmevo.app.ui.track.page.trackfilter.binder;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlHelper;
import belmevo.app.ui.track.navigation.TrackNavigationHandler;
import belmevo.app.ui.track.tag.TagSelectFragment;
import belmevo.app.ui.track.page.trackfilter.TrackFilterDialog;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * 高级过滤页面导航
 */

public class TrackFilterNavigator extends TrackNavigationHandler {
    private static final int REQUEST_ADVANCE_FILTER = 20001;
    private static final int REQUEST_TAGS = 20002;


    public TrackFilterNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> event) {
        super(activity, event);
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 action) {
        switch (action.id) {
            case REQUEST_ADVANCE_FILTER:
                Intent intent = new Intent(activity, YQFragmentActivity.class);
                intent.putExtra("CLASS_NAME", TagSelectFragment.class.getName());
                // Opens the generic fragment host with TagSelectFragment, whose class name goes in
                // the "CLASS_NAME" extra.
                navigator.startActivityForResult(intent, REQUEST_ADVANCE_FILTER);
                return true;
            case REQUEST_TAGS:
                // Shows TrackFilterDialog as a fragment with no arguments; its result comes back
                // under this code.
                navigator.startFragmentForResult(TrackFilterDialog.class, null, REQUEST_TAGS);
                return true;
            case 20003:
                // Opens the URL from UrlHelper.getUrl(false, false) with an ACTION_VIEW intent,
                // for result under 20003.
                String url = UrlHelper.getUrl(false, false);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                navigator.startActivityForResult(intent1, 20003);
                return true;
            default:
                // Returning true marks the event handled; other ids fall back to the base handler.
                return super.onFragmentAction(activity, action);
        }
    }
}
