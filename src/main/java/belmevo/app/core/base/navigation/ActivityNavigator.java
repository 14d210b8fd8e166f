package belmevo.app.core.base.navigation;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

/**
 * A screen's navigation handler: a subclass takes the codes it knows in handleEvent(navigator, event)
 * and passes the rest to super, which applies the common, activity and fragment ranges.
 */
public class ActivityNavigator extends NavigationHandler {
    public ActivityNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> source) {
        super(activity, source);
    }

    /**
     * @return true when the event was handled
     */
    protected boolean handleEvent(FragmentNavigator navigator, NavigationEvent2 event) {
        return navigate(navigator.activity, event);
    }

    @Override
    protected void handleEvent(AppCompatActivity activity, NavigationEvent2 event) {
        if (!handleEvent(navigator, event)) {
            Logger.d(logTag, "navigation not handled: %s", event);
        }
    }
}
