/*
 * Hosts the membership screen: createViewModel supplies a new UserMemberViewModel, and createView
 * inflates the layout, lets UserMemberBinder connect the view model's fields to it, and creates a
 * UserMemberNavigator fed by the view model's navigation field.
 */
package belmevo.app.ui.user.usermember.viewmodel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.member.views.UserMemberBinder;
import belmevo.app.ui.user.member.views.UserMemberNavigator;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class UserMemberActivity extends MVVMActivity<UserMemberViewModel> {

    @Override
    protected View createView(UserMemberViewModel viewModel) {
        ActivityBinding dataBinding = ActivityBinding.inflate(getLayoutInflater());
        new UserMemberBinder().attach(viewModel, dataBinding);
        new UserMemberNavigator(this, viewModel.navigation);
        return dataBinding.getRoot();
    }

    @Override
    protected UserMemberViewModel createViewModel() {
        return new UserMemberViewModel();
    }


}
