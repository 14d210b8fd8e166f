/*
 * Registers the recommend module of the deal search screen with order value 5. It supplies the
 * view model class, a new RecommendModule on each call as item provider, and an
 * ActivityBindingHelper built from the activity, the fragment and the event stream.
 */
package belmevo.app.ui.deal.module.recommend;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleFactory;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public final class DealSearchRecommendModuleFactory implements ModuleFactory {
   @Override
   public int getOrder() {
      return 5;
   }

   @Override
   public Class<? extends ModuleViewModel<?>> getViewModelClass() {
      return DealSearchRecommendModuleViewModel.class;
   }

   @Override
   public Module<? extends ModuleViewModel<?>> createItemProvider() {
      return new RecommendModule();
   }

   /**
    * The return type narrows the interface's to ActivityBindingHelper, which Java allows as a
    * covariant override.
    */
   @Override
   public ActivityBindingHelper createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> event) {
      return new ActivityBindingHelper(activity, fragment, event);
   }
}
