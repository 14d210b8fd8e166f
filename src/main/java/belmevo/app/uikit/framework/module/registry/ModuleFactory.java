package belmevo.app.uikit.framework.module.registry;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

/**
 * Registers one module on a page (ModuleHelper): its view model class, its place among the page's modules, its
 * view and its navigation handler. A factory implements one of createModule / createBinder / createItemProvider and
 * one of createNavigation / createNavigationHandler: each name defaults to the next.
 */
public interface ModuleFactory {
    Class<? extends ModuleViewModel> getViewModelClass();

    /** Modules are shown in ascending order. */
    int getOrder();

    default Module createModule() {
        return createBinder();
    }

    default Module createBinder() {
        return createItemProvider();
    }

    default Module createItemProvider() {
        return null;
    }

    default NavigationHandler createNavigation(AppCompatActivity activity, Fragment fragment,
            SingleUIEvent<NavigationEvent2> event) {
        return createNavigationHandler(activity, fragment, event);
    }

    default NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment,
            SingleUIEvent<NavigationEvent2> event) {
        return null;
    }
}
