/*
 * Turns navigation events from the result page into actions: web pages, deep links, the QR screen,
 * a share sheet and screens opened for a result. onFragmentAction reads the event's action code
 * and Bundle, returns true for each code it handles, and passes any other code to
 * TrackNavigationHandler. The messageEvent given at construction is used only to report a failed
 * share.
 */
package belmevo.app.ui.track.page.trackresult;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.index.AppTheme;
import belmevo.app.ui.track.TrackAnimations;
import belmevo.app.ui.track.TrackImageUtils;
import belmevo.app.ui.track.TrackStringIds;
import belmevo.app.ui.track.navigation.TrackNavigationHandler;
import belmevo.app.ui.track.trackcode.QRCodeActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class TrackResultNavigator extends TrackNavigationHandler {

    private SingleUIEvent<String> messageEvent;

    TrackResultNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> navigationEvent, SingleUIEvent<String> messageEvent) {
        super(activity, navigationEvent);
        this.messageEvent = messageEvent;
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity context, NavigationEvent2 navigationEvent) {
        int action = navigationEvent.action;
        // The cast runs before the switch, so every event arriving here must carry a Bundle or
        // null; the cases that read it, all but 20003 and 20011, need a non-null one.
        Bundle bundle = (Bundle) navigationEvent.data;
        switch (action) {
            case 20002:
                // A missing PACKAGE_STATE falls back to 0; the state's code becomes the part after
                // '#' in the status page path, and buildAppUrl turns that into the full URL.
                int packageState = bundle.getInt("PACKAGE_STATE", 0);
                String url = TrackImageUtils.buildAppUrl(ViewUtils.getString(TrackStringIds.packageStatusPath) + "#" + AppTheme.packageStateCode(packageState));
                context.startActivity(WebViewActivity.createIntent(context, AppPreferences.statusLabel.get(), url));
                context.overridePendingTransition(TrackAnimations.enterAnim, TrackAnimations.exitAnim);
                return true;
            case 20003:
                // Opens a fixed deep link through whatever handles ACTION_VIEW for it, with the
                // same transition as the web pages.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("shipwatch://help.shipwatch.example/"));
                context.startActivity(intent);
                context.overridePendingTransition(TrackAnimations.enterAnim, TrackAnimations.exitAnim);
                return true;
            case 20004:
                Intent intent0 = new Intent(context, QRCodeActivity.class);
                // The track number is copied across under the same trackNo key.
                String code = bundle.getString("trackNo");
                intent0.putExtra("trackNo", code);
                context.startActivity(intent0);
                return true;
            case 20005:
                String errMsgForShare = ErrorMessages.shareHeader.get();
                String mUrl = "https://www.shipwatch.example/?nums=";
                String text = bundle.getString("trackNo");
                // Share text is the header, two spaces, a newline, then the fixed search URL with
                // the track number appended; a null trackNo appends the text null.
                errMsgForShare = errMsgForShare + "  " + "\n" + mUrl + text;
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, ErrorMessages.shareSubject.get());
                    shareIntent.putExtra(Intent.EXTRA_TEXT, errMsgForShare);
                    context.startActivity(Intent.createChooser(shareIntent, ""));
                } catch (ActivityNotFoundException e) {
                    // When starting the chooser fails, the failure is posted as a message instead
                    // of crashing, but only if a message event was supplied.
                    if (messageEvent != null) {
                        messageEvent.post(ErrorMessages.shareFailed.get());
                    }
                }
                return true;
            case 20006:
                // The template's {0} placeholder is filled with the literal 1.
                Bundle intentBundle = ActivityLauncher.createWebBundle(
                        AppSettings.EXCHANGE_VERSION.get(),
                        DialogEvents.urlTemplate.get().replace("{0}", "1"),
                        null,
                        null, false);
                Bundle extra = new Bundle();
                extra.putString("trackNo", bundle.getString("trackNo"));
                // The track number travels nested in a CONTEXT bundle, and the action code is
                // reused as the request code.
                intentBundle.putBundle("CONTEXT", extra);
                navigator.openForResult(ActivityLauncher.class, intentBundle, 20006);
                return true;
            case 20007:
                // Same as 20006, but the dialog URL is used as given, without placeholder
                // replacement.
                Bundle intentBundle2 = ActivityLauncher.createWebBundle(
                        AppSettings.EXCHANGE_VERSION.get(),
                        DialogEvents.dialogUrl.get(), null, null, false);
                Bundle extra2 = new Bundle();
                extra2.putString("trackNo", bundle.getString("trackNo"));
                intentBundle2.putBundle("CONTEXT", extra2);
                navigator.openForResult(ActivityLauncher.class, intentBundle2, 20007);
                return true;
            case 20008:
                // Mirrors 20002 but uses the detail path, the state's tag rather than its code,
                // and the delivery page title.
                int packageStateForDetail = bundle.getInt("PACKAGE_STATE", 0);
                String url2 = TrackImageUtils.buildAppUrl(ViewUtils.getString(TrackStringIds.packageDetailPath) + "#" + AppTheme.packageStateTag(packageStateForDetail));
                context.startActivity(WebViewActivity.createIntent(context, AppPreferences.deliveryPageTitle.get(), url2));
                context.overridePendingTransition(TrackAnimations.enterAnim, TrackAnimations.exitAnim);
                return true;
            case 20010:
                Bundle args = new Bundle();
                // The JSON is forwarded unparsed under the key that TrackInfoDialogFragment reads.
                args.putString("ADDITIONAL_INFO_JSON", bundle.getString("ADDITIONAL_INFO_JSON"));
                navigator.openForResult(TrackInfoDialogFragment.class, args, 20010);
                return true;
            case 20011:
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("shipwatch://deals.shipwatch.example/"));
                // SINGLE_TOP with CLEAR_TOP reuses a matching activity already in the task and
                // removes those above it instead of stacking a new copy; no transition is applied
                // here.
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                navigator.activity.startActivity(intent1);
                return true;
        }
        return super.onFragmentAction(context, navigationEvent);
    }
}
