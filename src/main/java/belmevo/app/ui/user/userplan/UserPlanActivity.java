/*
 * Hosts the plan screen: it creates the view model, inflates the activity layout and lets
 * UserPlanBinder wire the two together. It then hands the view model's navigation field to
 * PayNavigationHandler; that is the same field the binder's back button sets.
 */
package belmevo.app.ui.user.userplan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.userplan.navigation.PayNavigationHandler;
import belmevo.app.ui.user.userplan.navigation.UserPlanBinder;
import belmevo.app.ui.user.userplan.viewmodel.UserPlanViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class UserPlanActivity extends MVVMActivity<UserPlanViewModel> {
	private UserPlanBinder binder;

	@Override protected View createContentView(UserPlanViewModel viewModel) {
		ActivityBinding binding = ActivityBinding.inflate(getLayoutInflater());

		(binder = new UserPlanBinder(viewModel)).bind(viewModel, binding);

		new PayNavigationHandler(this, viewModel.navigation);

		return binding.getRoot();
	}

	@Override protected UserPlanViewModel createViewModel() {
		return new UserPlanViewModel();
	}
}
