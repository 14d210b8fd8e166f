/*
 * Draws a UserCenterItem row. The value and label go straight to the binding, and a click passes
 * the item's id to the view model's navigator. The id chosen in UserCenterItem's factory methods
 * therefore decides where the row leads.
 */
package belmevo.app.ui.user.usercenter.binder;

import android.view.View;

import belmevo.app.ui.user.databinding.ItemUserCenterNormalBinding;
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;

/**
 * 主页面的通用项
 */
public class UserCenterItemBinder extends BaseBinder<UserCenterItem, ItemUserCenterNormalBinding> {

    private final UserCenterViewModel viewModel;

    public UserCenterItemBinder(UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void onItemClick(UserCenterItem item, View view) {
        viewModel.navigator.navigate(item.getItemId());
    }

    @Override
    protected void bind(ObservableBinding observableBinding, final UserCenterItem user, final ItemUserCenterNormalBinding binding) {
        binding.setValue(user.getValue());
        binding.setLabel(user.getLabel());
        // The lambda captures this row's item, so each rebind installs a listener for the item it
        // was just given.
        binding.setOnClickListener((view) -> {
            onItemClick(user, view);
        });
    }

}
