/*
 * Supplies the module registry with the petal module of the deal search screen: its order value,
 * its view model class, a new item provider on each call, and a navigation handler. The handler is
 * built from the activity and the navigation event stream only. The fragment argument is accepted
 * to match the interface but is not passed on.
 */
package belmevo.app.ui.deal.module.petal;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.module.petal.view.DealSearchPetalItemProvider;
import belmevo.app.ui.deal.module.petal.view.DealSearchPetalNavigationHandler;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleFactory;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public final class DealSearchPetalModuleFactory implements ModuleFactory {
   @Override
   public int getOrder() {
      return 4;
   }

   @Override
   public Class<? extends ModuleViewModel<?>> getViewModelClass() {
      return DealSearchPetalModuleViewModel.class;
   }

   @Override
   public Module<? extends ModuleViewModel<?>> createItemProvider() {
      return new DealSearchPetalItemProvider();
   }

   @Override
   public DealSearchPetalNavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> event) {
      return new DealSearchPetalNavigationHandler(activity, event);
   }
}
