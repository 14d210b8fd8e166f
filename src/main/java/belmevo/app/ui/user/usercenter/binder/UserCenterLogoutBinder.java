/*
 * Binds the logout row to the user-center view model, which is passed in as the item. It sets a
 * fixed text and observes logoutState to decide visibility. A click resets that state and then
 * navigates with id 20008.
 */
package belmevo.app.ui.user.usercenter.binder;

import android.view.View;

import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.user.databinding.ItemUserCenterSettingBinding;
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;

public class UserCenterLogoutBinder extends BaseBinder<UserCenterViewModel, ItemUserCenterSettingBinding> {
    @Override
    protected void bind(ObservableBinding observableBinding, final UserCenterViewModel viewModel, final ItemUserCenterSettingBinding binding) {
        binding.setText(AppPreferences.logout.get());
        observableBinding.bindField1(viewModel.logoutState, new ObservableBinding.Mapper1<Integer>() {
            @Override
            public ObservableBinding[] call(Integer integer) {
                // The row is hidden only when the state is exactly 0; null or any other value
                // shows it.
                binding.setVisible(integer == null || integer != 0);
                return new ObservableBinding[0];
            }
        });

        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.logoutState.reset();
                viewModel.navigator.navigate(20008);
            }
        });
        // Applies the pending binding updates at once, so the text and listener are already on the
        // view when bind returns.
        binding.executePendingBindings();
    }

}
