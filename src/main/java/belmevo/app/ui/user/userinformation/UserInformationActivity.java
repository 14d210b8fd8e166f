/*
 * Shows the signed-in user's account details as a list of tappable rows, which
 * UserInformationViewModel builds and UserInformationAdapter draws. If no one is logged in, it
 * opens UserEntranceActivity and finishes before any layout or view model is created. It acts as
 * the rename dialog's listener: it hands the new nickname to the view model and starts the
 * nickname request. The country row is re-read on every resume.
 */
package belmevo.app.ui.user.userinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.ActivityUserInformationBinding;
import belmevo.app.ui.user.rename.RenameDialogFragment;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;

public class UserInformationActivity extends BaseUserActivity implements RenameDialogFragment.OnRenameListener {
    private UserInformationViewModel viewModel;

    @Override
    public void onRenamed(String target) {
        // newNickname must be set before load(0), because createRequest and its response handler
        // read it.
        viewModel.newNickname = target;
        viewModel.load(0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the arrival animation, and the logged-out branch replaces it with the login
        // animation.
        overridePendingTransition(UserAnimRes.enterAnim, UserAnimRes.exitAnim);

        //未登录情况下，跳到登录页
        if (!AppContainer.getInstance().getAccountManager().isLoggedIn()) {
            Intent intent = new Intent(this, UserEntranceActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(UserAnimRes.loginEnterAnim, UserAnimRes.loginExitAnim);
            // Returning here skips building the layout and the view model.
            return;
        }
        ActivityUserInformationBinding binding = DataBindingUtil.setContentView(this, ViewIds.userInformationLayout);
        // The header is shown only on large screens.
        binding.headerView.setVisibility(AppContext.isLargeScreen() ? View.VISIBLE : View.GONE);
        binding.toolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInformationActivity.this.finish();
            }
        });

        viewModel = new UserInformationViewModel(this);
        binding.setViewModel(viewModel);

        // The adapter gets the view model's own itemList, so the rows are the same item objects
        // the view model updates later.
        binding.recyclerView.setAdapter(new UserInformationAdapter(viewModel.itemList, this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a country changed in UserCountryActivity shows when the user
        // comes back.
        viewModel.refreshCountry();
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
