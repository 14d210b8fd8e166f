/*
 * Plugs the search data module into the module registry. It names DealSearchDataModuleViewModel as
 * the view model class, builds a new DealSearchDataModule on each createModule call, and reports a
 * fixed order value of 1.
 */
package belmevo.app.ui.deal.module.data;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleFactory;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

public class DealSearchDataModuleFactory implements ModuleFactory {
    @Override
    public Class<? extends ModuleViewModel> getViewModelClass() {
        return DealSearchDataModuleViewModel.class;
    }

    @Override
    public int getOrder() {
        return 1;
    }

    @Override
    public Module createModule() {
        return new DealSearchDataModule();
    }

    @Override
    public NavigationHandler createNavigation(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> i) {
        return new DealSearchDataNavigation(activity, fragment, i);
    }
}
