/*
 * Turns navigation events with ids 10001 to 10006 into the matching screen launch. Each case casts
 * the event payload to the type it expects: a String, Bundle, Map or Integer. A payload of another
 * type fails with a ClassCastException.
 */
package belmevo.app.ui.track.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Map;

import belmevo.app.carrier.website.CarrierWebsiteDialog;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlHelper;
import belmevo.app.ui.track.TrackAnimations;
import belmevo.app.ui.track.editmemo.TrackEditMemoActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.track.tag.TagSelectFragment;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

/** 页面导航跳转管理类 */
public class TrackNavigationHandler extends NavigationHandler {
    public TrackNavigationHandler(AppCompatActivity context, SingleUIEvent<NavigationEvent2> event) {
        this(context, null, event);
    }

    public TrackNavigationHandler(AppCompatActivity context, Fragment fragment, SingleUIEvent<NavigationEvent2> event) {
        super(context, fragment, event);
    }

    @Override
    protected final boolean onActivityAction(AppCompatActivity context, NavigationEvent2 navigationEvent) {
        // Returning false reports an id as not handled here.
        switch (navigationEvent.id) {
            case 10001: {
                Intent intent = new Intent(context, TrackResultActivity.class);
                intent.putExtra("trackNo", (String) navigationEvent.payload);
                context.startActivity(intent);
                return true;
            }
            case 10002: {
                Bundle data = (Bundle) navigationEvent.payload;
                // Opens a URL through an ACTION_VIEW intent, with the payload Bundle passed under
                // "CONTEXT".
                String url = UrlHelper.getUrl(false, true);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.putExtra("CONTEXT", data);
                // Request code 10002 lets the result come back under the same id as the event. The
                // transition override must follow startActivityForResult to apply to this launch.
                context.startActivityForResult(intent, 10002);
                context.overridePendingTransition(TrackAnimations.ENTER_ANIM, TrackAnimations.EXIT_ANIM);
                return true;
            }
            case 10003: {
                Intent intent = new Intent(context, TrackEditMemoActivity.class);
                // Payload is a Map with "trackNo" and "from" keys. Missing keys put null extras.
                Map<String, String> parameters = (Map<String, String>) navigationEvent.payload;
                intent.putExtra("trackNo", parameters.get("trackNo"));
                intent.putExtra("from", parameters.get("from"));
                context.startActivity(intent);
                return true;
            }
            case 10004: {
                Intent intent = new Intent(context, YQFragmentActivity.class);
                // Opens the generic fragment host, which is told by class name to show
                // TagSelectFragment. The result returns under request code 10004.
                intent.putExtra("CLASS_NAME", TagSelectFragment.class.getName());
                intent.putExtra("tagKey", (String) navigationEvent.payload);
                context.startActivityForResult(intent, 10004);
                return true;
            }
            case 10005: {
                // Payload Map carries "trackNo" as a String and "startInputScan" as a Boolean.
                Map<String, Object> parameters = (Map<String, Object>) navigationEvent.payload;
                Intent intent = new Intent(context, TrackInputActivity.class);
                intent.putExtra("trackNo", (String) parameters.get("trackNo"));
                intent.putExtra("startInputScan", (Boolean) parameters.get("startInputScan"));
                context.startActivity(intent);
                return true;
            }
            case 10006: {
                // The payload is the carrier id passed to the website dialog. The dialog is shown
                // through the inherited navigator.
                navigator.showDialog(CarrierWebsiteDialog.class, CarrierWebsiteDialog.toBundle((Integer) navigationEvent.payload));
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity context, NavigationEvent2 navigationEvent) {
        return false;
    }


}
