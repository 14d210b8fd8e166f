/*
 * Hosts the tracked-email list page: createContentView inflates the activity binding, lets
 * MainPresenter bind it to the view model, and hooks the view model's navigation and dialog events
 * to their handlers before returning the root view. The handler objects are created here but not
 * kept in fields.
 */
package belmevo.app.ui.user.page.usercenter.trackemailmain;

import android.view.View;

import belmevo.app.ui.user.page.usercenter.trackemailmain.presenter.MainPresenter;
import belmevo.app.ui.user.page.usercenter.trackemailmain.presenter.NavigationHandler;
import belmevo.app.ui.user.page.usercenter.trackemailmain.viewmodel.UserTrackEmailMainViewModel;
import belmevo.app.uikit.activityandfragment.dialog.progress.ActivityResultHandler;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class UserTrackEmailMainActivity extends MVVMActivity<UserTrackEmailMainViewModel> {

    @Override
    protected View createContentView(UserTrackEmailMainViewModel viewModel) {
        ActivityBinding binding = ActivityBinding.inflate(getLayoutInflater());
        new MainPresenter().attach(viewModel, binding);
        new NavigationHandler(this, viewModel.navigationEvent);
        new ActivityResultHandler(this, 20004, true, viewModel.dialogEvent);
        return binding.getRoot();
    }

    @Override
    protected UserTrackEmailMainViewModel createViewModel() {
        return new UserTrackEmailMainViewModel();
    }
}
