/*
 * Supplies the module registry with what the history module needs: its view model class, its sort
 * order against the hot module, a new module per call and a navigation handler built from the
 * host's activity, fragment and event stream. The factory keeps no state, so each call stands
 * alone.
 */
package belmevo.app.ui.deal.module.history;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleFactory;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

/**
 * Factory for the search history module on the search input screen.
 */
public class DealSearchHistoryModuleFactory implements ModuleFactory {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        // A class, not an instance; the factory never builds the view model itself.
        return DealSearchHistoryModuleViewModel.class;
    }

    @Override
    public int getOrder() {
        // Order 0. The hot module on the same screen uses -1.
        return 0;
    }

    @Override
    public Module createModule() {
        // A new module on every call.
        return new DealSearchHistoryModule();
    }

    @Override
    public NavigationHandler createNavigation(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> i) {
        // Passes its arguments straight through; the factory reads none of them.
        return new DealSearchHistoryNavigation(activity, fragment, i);
    }
}
