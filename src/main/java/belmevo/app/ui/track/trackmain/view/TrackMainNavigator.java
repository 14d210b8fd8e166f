/*
 * Translates the main screen's navigation action codes into concrete screens. handleFragmentAction
 * switches on each NavigationEvent2's action. Some cases start fragments or result-returning
 * dialogs through the FragmentNavigator, and others start activities directly from the fragment.
 * The type expected in event.data depends on the action, so senders and these cases must agree.
 * Returning false marks an event as unhandled. handleActivityAction adds nothing and defers to
 * TrackNavigationHandler.
 */
package belmevo.app.ui.track.trackmain.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.feature.common.website.page.WebsiteFragment;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.SearchDictionary;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.AppTrackCDialogFilterKeys;
import belmevo.app.index.resource.AppTrackEFilterTypeKeys;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity;
import belmevo.app.ui.track.navigation.TrackNavigationHandler;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackedit.TrackEditActivity;
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.activityandfragment.dialog.SelectionActivity;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

public class TrackMainNavigator extends TrackNavigationHandler {
    public TrackMainNavigator(AppCompatActivity activity, Fragment fragment,
                              SingleUIEvent<NavigationEvent2> event) {
        super(activity, fragment, event);
    }

    @Override
    protected boolean handleFragmentAction(FragmentNavigator navigator,
                                           final NavigationEvent2 event) {
        // event.data is cast differently in each case: a Bundle for 20002 and 20003, a Boolean for
        // 20004, a String for 20006 and an Integer for 20008. A mismatched type throws
        // ClassCastException.
        switch (event.action) {
            case 20001: {
                navigator.startFragment(WebsiteFragment.class, null);
                return true;
            }
            case 20002: {
                // Builds a confirmation dialog that has the remove title and message and no custom
                // buttons. The selected numbers are copied into a nested CONTEXT bundle under the
                // same TRACK_NOS key, and the dialog is started for result with request code
                // 20002.
                Bundle data = ActivityLauncher.createArguments(AppSettings.removeDialogTitle.getText(), DialogEvents.removeMessage.getText(), null, null, false);
                Bundle context = new Bundle();
                context.putStringArrayList("TRACK_NOS", ((Bundle) event.data).getStringArrayList("TRACK_NOS"));
                data.putBundle("CONTEXT", context);
                navigator.startFragmentForResult(ActivityLauncher.class, data, 20002);
                return true;
            }
            case 20003: {
                Bundle bundle = (Bundle) event.data;
                final ArrayList<String> trackNos =
                        bundle.getStringArrayList("TRACK_NOS");
                // A null or empty list shows no dialog and reports the event as unhandled.
                if (CollectionUtils.isEmpty(trackNos)) {
                    return false;
                }
                Bundle params =
                        ActivityLauncher.createArguments(AppSettings.removeDialogTitle.getText(),
                                DialogEvents.batchRemoveMessage.getText().replace("{0}", trackNos.size() + ""), null, null, false);
                Bundle ctx = new Bundle();
                ctx.putStringArrayList("TRACK_NOS", trackNos);
                params.putBundle("CONTEXT", ctx);
                // The batch dialog returns under request code 20003, separate from the
                // single-removal code 20002. The numbers travel the same way in the CONTEXT
                // bundle.
                navigator.startFragmentForResult(ActivityLauncher.class, params, 20003);
                return true;
            }
            case 20004: {
                Intent intent = new Intent(navigator.activity, TrackEditActivity.class);
                // The Boolean tells the edit screen which list to edit. TrackMainViewBinder sends
                // true for the first tab and false for the archived tab.
                intent.putExtra("isActive", (Boolean) event.data);
                navigator.fragment.startActivity(intent);
                return true;
            }
            case 20005: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A generic VIEW intent with a custom-scheme address, so whichever installed
                // handler claims that scheme opens it.
                intent.setData(Uri.parse("belmevo://donate.shipments.example/"));
                navigator.fragment.startActivity(intent);
                return true;
            }
            case 20006: {
                Intent intent = new Intent(navigator.activity, CopyTrackNoActivity.class);
                // TrackNoUrlHandler posts this action with the extracted number, which is passed
                // on as the trackNo extra.
                intent.putExtra("trackNo", (String) event.data);
                navigator.fragment.startActivity(intent);
                return true;
            }
            case 20007:{
                Intent intent = new Intent(navigator.activity, YQSearchActivity.class);
                navigator.fragment.startActivity(intent);
                return true;
            }
            case 20008: {

                // Builds one selection item per filter-type key. Each key must parse as an int,
                // and that int becomes the item's value. The key's text has {0} replaced by the
                // key's param text, but only when that param entry exists and is non-null.
                SearchDictionary eFilterDic = new SearchDictionary(AppTrackEFilterTypeKeys.class);
                List<SelectionActivity.SelectionItem> items = new ArrayList<>();
                for (String i : eFilterDic.getKeys()) {
                    try {
                        int val = Integer.parseInt(i);
                        String text = AppTrackEFilterTypeKeys.text.getTextFor(i);
                        if (text != null && eFilterDic.hasEntry(i, AppTrackEFilterTypeKeys.param.key)) {
                            String countryName = AppTrackEFilterTypeKeys.param.getTextFor(i);
                            if (countryName != null) {
                                text = text.replace("{0}", countryName);
                            }
                        }
                        items.add(new SelectionActivity.SelectionItem(val, text));
                    } catch (Exception e) {
                        Logger.error(NavigationHandler.logTag, "词条读取异常： %s", e);
                    }
                }

                Bundle data = SelectionActivity.createArguments(AppTrackCDialogFilterKeys.title.getText(),
                        items
                        , (Integer) event.data,
                        null, AppTrackCDialogFilterKeys.actionsActionCancel.getText(), false);
                // The start is recorded for analytics after the dialog is requested, under the
                // home-page filter entry.
                navigator.startFragmentForResult(SelectionActivity.class, data, 20008);
                EventTracker.track("首页-筛选", "功能入口");
                return true;
            }
            case 20009:
                Intent intent = new Intent(navigator.activity, TrackAdvancedFilterActivity.class);
                // Unlike the other activity cases, this one goes through launchIntent with request
                // code 20009, the same value as the action code, as the dialog cases do.
                navigator.launchIntent(intent, 20009);
                return true;
            default:
                // Any other code is reported as unhandled.
                return false;
        }
    }

    @Override
    protected boolean handleActivityAction(FragmentNavigator navigator, NavigationEvent2 event) {
        return super.handleActivityAction(navigator,event);
    }
}
