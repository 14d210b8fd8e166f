/*
 * Supplies the module registry with what the hot keyword module needs: its view model class, an
 * order that sorts it ahead of the history module, a new module per call and a navigation handler
 * built from the host's activity, fragment and event stream. The factory keeps no state.
 */
package belmevo.app.ui.deal.module.hot;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleFactory;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

/**
 * Factory for the hot keyword module on the search input screen.
 */
public class DealSearchHotModuleFactory implements ModuleFactory {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        // A class, not an instance; the factory never builds the view model itself.
        return DealSearchHotModuleViewModel.class;
    }

    @Override
    public int getOrder() {
        // -1 sorts before the history module, which uses 0.
        return -1;
    }

    @Override
    public Module createModule() {
        // A new module on every call.
        return new DealSearchHotModule();
    }

    @Override
    public NavigationHandler createNavigation(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> i) {
        // Passes its arguments straight through; the factory reads none of them.
        return new DealSearchHotNavigation(activity, fragment, i);
    }
}
