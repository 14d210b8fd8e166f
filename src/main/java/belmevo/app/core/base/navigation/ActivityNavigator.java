package belmevo.app.core.base.navigation;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userplan.UserPlanActivity;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

/**
 * The account screens' navigation handler. A subclass takes the codes it knows in one of the hooks the
 * screens use (handleNavigation, handleEvent, handle, onNavigate) and returns false for the rest, which
 * go to the common, activity and fragment ranges: 10001 opens the sign-in entrance, 10002 the plans.
 */
public class ActivityNavigator extends NavigationHandler {
    @SuppressWarnings("unchecked")
    public ActivityNavigator(AppCompatActivity activity, SingleUIEvent<?> source) {
        super(activity, (SingleUIEvent<NavigationEvent2>) source);
    }

    protected boolean handleNavigation(AppCompatActivity activity, NavigationEvent2 event) {
        return false;
    }

    protected boolean handleEvent(AppCompatActivity activity, NavigationEvent event) {
        return false;
    }

    protected boolean handle(FragmentNavigator navigator, NavigationEvent2 event) {
        return false;
    }

    /** Routes by range; subclasses pass codes they do not know here through super. */
    protected boolean onNavigate(FragmentNavigator navigator, NavigationRequest request) {
        return handleEvent(navigator, request);
    }

    /**
     * @return true when the event was handled
     */
    protected boolean handleEvent(FragmentNavigator navigator, NavigationEvent2 event) {
        return navigate(navigator.activity, event);
    }

    @Override
    protected void handleEvent(AppCompatActivity activity, NavigationEvent2 event) {
        if (event == null) {
            return;
        }
        NavigationRequest request = NavigationRequest.of(event);
        if (!handleNavigation(activity, event) && !handleEvent(activity, request) && !handle(navigator, event)
                && !onNavigate(navigator, request)) {
            Logger.d(logTag, "navigation not handled: %s", event);
        }
    }

    @Override
    protected boolean onActivityAction(AppCompatActivity activity, NavigationEvent2 event) {
        switch (event.code) {
            case 10001:
                activity.startActivity(new Intent(activity, UserEntranceActivity.class));
                return true;
            case 10002:
                activity.startActivity(new Intent(activity, UserPlanActivity.class));
                return true;
            default:
                return false;
        }
    }
}
