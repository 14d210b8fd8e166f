package belmevo.app.ui.main.nav;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

public class MainNavigationHandler extends NavigationHandler {
    public MainNavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> viewModelNavigationEvent) {
        super(activity, viewModelNavigationEvent);
    }

    /**
     * Returning true marks code 20001 as handled. Every other code falls through to the base
     * handler. YQMainViewModel sends 20001 when the login state changes.
     */
    @Override
    protected boolean handleFragmentAction(FragmentNavigator fragmentNavigator, NavigationEvent2 navigationEvent) {
        // 20001: recreate the activity
        if (navigationEvent.code == 20001) {
            fragmentNavigator.activity.recreate();
            return true;
        }
        return super.handleFragmentAction(fragmentNavigator, navigationEvent);
    }
}
