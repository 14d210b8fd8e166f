package belmevo.app.ui.deal.common.navigation;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.DealAnimations;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

/**
 * The deal pages' navigation handler. A page's own handleNavigation gets each event first; the
 * rest follow the common codes (2 opens a link, such as a deal's redirect link) and, for the deal
 * modules, 10006 searches deals for the chosen suggestion.
 */
public class ActivityBindingHelper extends NavigationHandler {
    public ActivityBindingHelper(AppCompatActivity activity, SingleUIEvent<? extends NavigationEvent2> event) {
        this(activity, null, event);
    }

    @SuppressWarnings("unchecked")
    public ActivityBindingHelper(AppCompatActivity activity, Fragment fragment, SingleUIEvent<? extends NavigationEvent2> event) {
        super(activity, fragment, (SingleUIEvent<NavigationEvent2>) event);
    }

    /** The page's own events; true when handled. */
    protected boolean handleNavigation(AppCompatActivity activity, NavigationEvent2 event) {
        return false;
    }

    @Override
    protected boolean onActivityAction(AppCompatActivity activity, NavigationEvent2 event) {
        if (event.code == 10006 && event.data instanceof String) {
            Intent intent = new Intent(activity, DealSearchResultActivity.class);
            intent.putExtra("text", (String) event.data);
            activity.startActivity(intent);
            activity.overridePendingTransition(DealAnimations.enter, DealAnimations.exit);
            return true;
        }
        return false;
    }

    @Override
    protected void handleEvent(AppCompatActivity activity, NavigationEvent2 event) {
        if (!handleNavigation(activity, event)) {
            super.handleEvent(activity, event);
        }
    }
}
