/*
 * Registers the prompt module of the deal search screen with order value 1, the lowest of the
 * factories shown here (petal returns 4, recommend 5). Its signatures use the raw Module and
 * ModuleViewModel types rather than the wildcard forms the other factories use.
 */
package belmevo.app.ui.deal.module.promt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleFactory;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

public class DealSearchPromptModuleFactory implements ModuleFactory {
   @Override
   public int getOrder() {
      return 1;
   }

   @Override
   public Class<? extends ModuleViewModel> getViewModelClass() {
      return DealSearchPromptModuleViewModel.class;
   }

   @Override
   public Module createItemProvider() {
      return new DealSearchPromptItemProvider();
   }

   @Override
   public NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> event) {
      // Unlike the petal factory, this passes the fragment through to the shared helper along with
      // the activity and the event stream.
      return new ActivityBindingHelper(activity, fragment, event);
   }
}
