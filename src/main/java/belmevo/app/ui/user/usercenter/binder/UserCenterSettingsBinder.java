/*
 * Binds the membership and settings entry row of the user center. Its title joins two labels with
 * " / ". A badge is visible while badgeCount is positive. A click resets badgeCount and posts
 * navigation event 10001, and on large screens onAttach gives the root a card background.
 */
package belmevo.app.ui.user.usercenter.binder;

import android.view.View;

import belmevo.app.index.resource.NavLabels;
import belmevo.app.index.resource.AppUserStrings;
import belmevo.app.ui.user.PayResultColors;
import belmevo.app.ui.user.databinding.ItemUserCenterNoLoginBinding;
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent;

public class UserCenterSettingsBinder extends BaseBinder<Object, ItemUserCenterNoLoginBinding> {
    /**
     * Set by the constructor; bind reads its badgeCount and navigator rather than the bound item.
     */
    private UserCenterViewModel viewModel;

    public UserCenterSettingsBinder(final UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void bind(ObservableBinding observableBinding, Object o, final ItemUserCenterNoLoginBinding binding) {
        binding.setTitle(NavLabels.membership.get()+" / "+NavLabels.settings.get());
        binding.setSubtitle(AppUserStrings.loggedIn.get());
        observableBinding.bindField1(viewModel.badgeCount, new ObservableBinding.Mapper1<Integer>() {
            @Override
            public ObservableBinding[] call(Integer integer) {
                // Null, 0 or a negative count hides the badge, and a count of 3 shows it.
                binding.setVisible(integer != null && integer > 0);
                return new ObservableBinding[0];
            }
        });
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.badgeCount.reset();
                viewModel.navigator.post(new NavigationEvent(10001));
            }
        });
    }

    @Override
    protected void onAttach(ItemUserCenterNoLoginBinding itemBinding) {
        super.onAttach(itemBinding);
        if (ViewUtils.isLargeScreen(itemBinding.getRoot().getContext())) {
            itemBinding.getRoot().setBackgroundResource(PayResultColors.cardBackground);
        }
    }

}
