/*
 * Turns navigation events from the entrance view model and binders into screen changes. Code 20001
 * opens the login screen, 20002 opens sign-up with a boolean from the event data, and 20004 opens
 * a web view titled with the notice label for the event's string data. Only 20001 and 20002 return
 * true here; every other code, 20004 included, reaches ActivityNavigator.handleEvent.
 */
package belmevo.app.ui.user.userentrance;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.core.base.navigation.ActivityNavigator;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usersignup.SignUpActivity;
import belmevo.app.uikit.activityandfragment.web.WebViewArguments;
import belmevo.app.uikit.utils.launcher.ActivityLauncher;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class UserEntranceNavigator extends ActivityNavigator {
    /**
     * Package-private; UserEntranceActivity builds it from its view model's navigation event
     * source.
     */
    UserEntranceNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> source) {
        super(activity, source);
    }

    @Override
    protected boolean handleEvent(FragmentNavigator navigator, NavigationEvent2 event) {
        switch (event.code) {
            case 20001: {
                navigator.activity.startActivity(new Intent(navigator.activity, LogInActivity.class));
                navigator.activity.overridePendingTransition(UserAnimRes.openEnter, UserAnimRes.openExit);
                return true;
            }
            case 20002: {
                // The cast needs a Boolean in event.data. EntranceItemBinder sends false, and the
                // view model sends true for an unregistered account.
                boolean backToCallingPage = (boolean) event.data;
                navigator.activity.startActivity(SignUpActivity.createIntent(navigator.activity, backToCallingPage));
                navigator.activity.overridePendingTransition(UserAnimRes.openEnter, UserAnimRes.openExit);
                return true;
            }
            case 20004: {
                String url = (String) event.data;
                // The data must be a String; ThirdPartyLoginBinder sends a notice naming the
                // unavailable platform.
                ActivityLauncher.launch(navigator.activity, WebViewArguments.class, WebViewArguments.createArguments(AppSettings.noticeTitle.get(), url, false), String.valueOf(event.code));
            }

        }
        return super.handleEvent(navigator, event);
    }


}
