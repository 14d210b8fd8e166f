/*
 * Turns the email pages' navigation codes into platform actions: 20001 starts the email input
 * activity for a result, 20002 opens a help page in a web view, and 20003 shows a confirmation
 * dialog fragment for a result. handle returns true for these three codes and false for any other,
 * so other events go unhandled here.
 */
package belmevo.app.ui.user.page.usercenter.trackemailmain.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.core.base.navigation.ActivityNavigator;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.page.usercenter.trackemailinput.UserTrackEmailInputActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class NavigationHandler extends ActivityNavigator {

    public NavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> source) {
        super(activity, source);
    }

    @Override
    protected boolean handle(FragmentNavigator navigator, NavigationEvent2 event) {
        switch (event.code) {
            case 20001: {
                AppCompatActivity activity = navigator.activity;
                // The event code doubles as the request code, so the result comes back under
                // 20001.
                activity.startActivityForResult(new
                        Intent(activity, UserTrackEmailInputActivity.class), event.code);
                break;
            }
            case 20002: {
                AppCompatActivity activity = navigator.activity;
                // The help URL is built by UserUtils from a fixed article id.
                String startUrl = UserUtils.getHelpUrl("360022619651");
                activity.startActivity(WebViewActivity.createIntent(activity, DialogEvents.helpTitle.getText(), startUrl));
                break;
            }
            case 20003: {
                // Expects the map built by EmailItemPresenter, with strings under TITLE, MESSAGE,
                // POSITIVE_TEXT and NEGATIVE_TEXT and a Bundle under CONTEXT; a value of another
                // type fails here with ClassCastException.
                Map<String, Object> params = (Map<String, Object>) event.data;
                Bundle bundle = ActivityLauncher.createArguments((String) params.get("TITLE"),
                        (String) params.get("MESSAGE"),
                        (String) params.get("POSITIVE_TEXT"),
                        (String) params.get("NEGATIVE_TEXT"), false);
                // CONTEXT is copied into the dialog arguments, and this is how data such as
                // email_id travels with the dialog request.
                bundle.putBundle("CONTEXT", (Bundle) params.get("CONTEXT"));
                navigator.startFragmentForResult(ActivityLauncher.class, bundle, event.code);
                break;
            }
            default:
                return false;
        }
        return true;
    }
}
