/*
 * Binds the logged-in account card of the user center. It sets a fixed title and adds two click
 * handlers that post navigation events to the view model's navigator. A userInfo observer fills
 * the subtitle, two spec lines and an action label, and a vipCount observer toggles visibility. On
 * large screens, onAttach also swaps the root background for a card.
 */
package belmevo.app.ui.user.usercenter.binder;

import android.view.View;

import belmevo.app.common.ui.format.SkuFormatter;
import belmevo.app.entity.product.ProductInfo;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.user.PayResultColors;
import belmevo.app.ui.user.databinding.ItemUserCenterLoginBinding;
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent;

public class UserCenterAccountBinder extends BaseBinder<Object,ItemUserCenterLoginBinding> {

    /**
     * Set by the constructor and read by both click handlers and both observers; bind ignores the
     * item it is given.
     */
    private UserCenterViewModel viewModel;

    public UserCenterAccountBinder(final UserCenterViewModel viewModel) {
        this.viewModel=viewModel;
    }

    @Override
    protected void bind(ObservableBinding observableBinding, Object o, final ItemUserCenterLoginBinding binding) {
        binding.setTitle(NavLabels.accountLabel.get()+" >");
        binding.setOnAccountClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigator.post(new NavigationEvent(20002));
            }
        });
        binding.setOnManageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigator.post(new NavigationEvent(20003));
            }
        });
        observableBinding.bindField1(viewModel.userInfo, new ObservableBinding.Mapper1<ProductInfo>() {
            @Override
            public ObservableBinding[] call(ProductInfo productInfo) {
                // A null ProductInfo leaves the previous texts in place. A non-null one must carry
                // a spec, because getSpec's result is read without a check.
                if (productInfo != null) {
                    binding.setSubtitle(productInfo.getTitle());
                    ProductInfo.ProductSpec productSpec = productInfo.getSpec();
                    binding.setFirstLine(SkuFormatter.formatTitle(productSpec));
                    binding.setSecondLine(SkuFormatter.formatSubtitle(productSpec));
                    // Level 0 shows the upgradeNow label and any other level shows
                    // manageSubscription; for example, level 2 gives the manage label followed by
                    // " >>".
                    String action = productSpec.getLevel() != 0 ? AppPreferences.manageSubscription.get() : AppPreferences.upgradeNow.get();
                    binding.setActionText(action + " >>");
                }
                return new ObservableBinding[0];
            }
        });

        observableBinding.bindField1(viewModel.vipCount, new ObservableBinding.Mapper1<Integer>() {
            @Override
            public ObservableBinding[] call(Integer integer) {
                // The view shows only for a positive count: null or 0 hides it, and 1 shows it.
                binding.setVisible(integer != null && integer > 0);
                return new ObservableBinding[0];
            }
        });

    }

    @Override
    protected void onAttach(ItemUserCenterLoginBinding accountItemBinding) {
        super.onAttach(accountItemBinding);
        if(ViewUtils.isLargeScreen(accountItemBinding.getRoot().getContext())){
            accountItemBinding.getRoot().setBackgroundResource(PayResultColors.cardBackground);
        }
    }
}
