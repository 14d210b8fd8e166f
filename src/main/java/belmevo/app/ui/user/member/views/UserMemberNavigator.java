/*
 * Handles navigation events for the membership screen. Only event id 20001 is handled: it finishes
 * the activity with the user animation pair. Any other id returns false.
 */
package belmevo.app.ui.user.member.views;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.core.base.navigation.ActivityNavigator;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.uikit.utils.navigation.NavigationEvent;

public class UserMemberNavigator extends ActivityNavigator {
    public UserMemberNavigator(AppCompatActivity activity, SingleUIEvent<?> navigator) {
        super(activity, navigator);
    }

    @Override
    protected boolean handleEvent(AppCompatActivity activity, NavigationEvent event) {
        boolean result = true;
        switch (event.eventId) {
            //关闭
            case 20001: {
                activity.finish();
                // Overriding the transition right after finish makes it apply to this activity's
                // closing animation.
                activity.overridePendingTransition(UserAnimRes.enterAnim, UserAnimRes.exitAnim);
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }
}
