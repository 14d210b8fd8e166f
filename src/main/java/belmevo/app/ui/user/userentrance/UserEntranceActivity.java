/*
 * Hosts the user entrance screen: it creates the view model, inflates the layout, and wires the
 * item binder, the OAuth manager, a pending-request result handler and the navigator to that view
 * model. Activity results go first to the base class and then to the OAuth manager, and closing
 * plays the close transition.
 */
package belmevo.app.ui.user.userentrance;

import android.content.Intent;
import android.view.View;

import belmevo.app.fundamental.contextutil.DeviceInfo;
import belmevo.app.oauth.OAuthManager;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.databinding.ActivityMainUserEntranceBinding;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.userentrance.binder.EntranceItemBinder;
import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;
import belmevo.app.uikit.activityandfragment.dialog.progress.ActivityResultHandler;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class UserEntranceActivity extends MVVMActivity<UserEntranceViewModel> {
    /**
     * Fetched from the same container that the view model and binders read their OAuth manager
     * from.
     */
    private final OAuthManager oAuthManager = AppContainer.getInstance().getOAuthManager();

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the close animation replaces the default exit transition.
        overridePendingTransition(UserAnimRes.closeEnter, UserAnimRes.closeExit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        oAuthManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!DeviceInfo.keepsStatusBarColor()) {
            // A colour int of zero is fully transparent; it is applied only where DeviceInfo says
            // the status bar colour is not kept.
            getWindow().setStatusBarColor(0);
        }
    }

    @Override
    protected View createContentView(UserEntranceViewModel viewModel) {
        ActivityMainUserEntranceBinding view = ActivityMainUserEntranceBinding.inflate(getLayoutInflater());
        new EntranceItemBinder().attach(viewModel, view);
        // Called during view creation, so the manager is bound before any platform button can be
        // tapped.
        oAuthManager.bindActivity(this);
        // Request code 20003 matches the one UserEntranceViewModel.onActivityResult checks before
        // cancelling the request held in viewModel.pendingRequest.
        new ActivityResultHandler(this, 20003, true, viewModel.pendingRequest);
        new UserEntranceNavigator(this, viewModel.navigationEvent);
        return view.getRoot();
    }

    @Override
    protected UserEntranceViewModel createViewModel() {
        return new UserEntranceViewModel();
    }
}
