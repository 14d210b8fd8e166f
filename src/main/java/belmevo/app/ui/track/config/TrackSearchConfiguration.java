/*
 * Registers three module factories with the search pages' module helpers when the class is
 * initialized: two on the search page and one on the search result page. Each factory ties a view
 * model class to a binder that builds the module's views and to a navigation handler created from
 * the host activity, fragment and navigation event stream, and gives an order value. The search
 * page gets a category module and a data module. The result page reuses the data view model and
 * handler with a different binder.
 */
package belmevo.app.ui.track.config;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.ui.track.module.category.TrackSearchCategoryModuleProvider;
import belmevo.app.ui.track.module.category.TrackSearchCategoryModuleViewModel;
import belmevo.app.ui.track.module.category.TrackSearchCategoryNavigator;
import belmevo.app.ui.track.module.data.TrackSearchDataModuleViewModel;
import belmevo.app.ui.track.module.data.TrackNavigationHandler;
import belmevo.app.ui.track.module.data.diffing.TrackSearchDataModule;
import belmevo.app.ui.track.module.data.grid.TrackSearchModuleProvider;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleFactory;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

/**
 * 搜索页的模块加载
 */
@ModuleName("TrackSearchConfiguration")
public class TrackSearchConfiguration extends ModuleConfiguration {
    static {
        // Category module for the search page; its navigator receives the same activity, fragment
        // and event stream that the helper passes in.
        YQSearchActivity.moduleHelper.register(new ModuleFactory() {
            @Override
            public Class<? extends ModuleViewModel> getViewModelClass() {
                return TrackSearchCategoryModuleViewModel.class;
            }

            @Override
            public Module createBinder() {
                return new TrackSearchCategoryModuleProvider();
            }

            @Override
            public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> action) {
                return new TrackSearchCategoryNavigator(activity, fragment, action);
            }

            @Override
            public int getOrder() {
                // Order 0 is the same value the data module below returns, so order alone does not
                // decide which of the two search-page modules comes first.
                return 0;
            }
        });

        YQSearchActivity.moduleHelper.register(new ModuleFactory() {
            @Override
            public Class<? extends ModuleViewModel> getViewModelClass() {
                return TrackSearchDataModuleViewModel.class;
            }

            @Override
            public Module createBinder() {
                return new TrackSearchDataModule();
            }

            @Override
            public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> action) {
                return new TrackNavigationHandler(activity, fragment, action);
            }

            @Override
            public int getOrder() {
                return 0;
            }
        });

        // The result page shares the data module's view model class and handler type but binds
        // with the grid package's provider, and sits at order 1.
        YQSearchResultActivity.moduleHelper.register(new ModuleFactory() {
            @Override
            public Class<? extends ModuleViewModel> getViewModelClass() {
                return TrackSearchDataModuleViewModel.class;
            }

            @Override
            public Module createBinder() {
                return new TrackSearchModuleProvider();
            }

            @Override
            public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> action) {
                return new TrackNavigationHandler(activity, fragment, action);
            }

            @Override
            public int getOrder() {
                return 1;
            }
        });
    }
}
