/*
 * Hosts the user center page: createView inflates the binding, lets UserCenterSections fill and
 * wire it, and builds a UserCenterNavigator on the view model's navigationEvent so that events
 * posted by the sections open screens.
 */
package belmevo.app.ui.user.center;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.analytics.tracking.PageTracker;
import belmevo.app.ui.user.center.page.UserCenterNavigator;
import belmevo.app.ui.user.center.page.UserCenterSections;
import belmevo.app.ui.user.databinding.PageUserCenterBinding;
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMFragment;

public class UserCenterFragment extends MVVMFragment<UserCenterViewModel> {
	@Override
	protected View createView(UserCenterViewModel vm) {
		PageUserCenterBinding view = PageUserCenterBinding.inflate(getLayoutInflater());
		UserCenterSections sections = new UserCenterSections(vm);
		sections.attach(vm, view);
		// The cast throws ClassCastException unless the host activity is an AppCompatActivity; the
		// navigator is not kept in a field.
		new UserCenterNavigator((AppCompatActivity) getActivity(), vm.navigationEvent);
		return view.getRoot();
	}

	@Override
	protected UserCenterViewModel createViewModel() {
		return new UserCenterViewModel();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from a child screen reports the page again.
		PageTracker.trackPage("/User_Main?utm_source=PARCELAPP&utm_medium=app");
	}
}
