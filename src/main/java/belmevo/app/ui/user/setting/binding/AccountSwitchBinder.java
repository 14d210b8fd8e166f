/*
 * Binds the account sync switch row to viewModel.syncEnabled. A tap flips the observable, and the
 * field callback then decides whether to keep the change. The first callback after each bind is
 * skipped as the initial value. When logged in with login code 4020, the choice is saved inverted
 * as the sync-disabled flags and uploaded. Otherwise the switch is forced back on, and the view
 * model sends action 20010, shows an error text, or sends action 2 with a login URI.
 */
package belmevo.app.ui.user.setting.binding;

import belmevo.app.data.user.LoginStatus;
import belmevo.app.data.user.UserSettings;
import belmevo.app.index.resource.SettingAction;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.ItemSettingPushBinding;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class AccountSwitchBinder extends BaseBinder<SettingViewModel, ItemSettingPushBinding> {
    /**
     * Shared between bindItem and its field callback: false means the next callback is swallowed
     * and then sets it to true.
     */
    private boolean ignoreNextChange = false;

    @Override
    protected void bindItem(ObservableBinding bind, final SettingViewModel viewModel, final ItemSettingPushBinding binding) {
        // Reset on every bind so that the initial-value callback of the newly bound view model is
        // skipped too.
        ignoreNextChange = false;
        final AppContainer container = AppContainer.getInstance();
        final LoginStatus loginStatus = container.getLoginStatus();
        final UserSettings settings = container.getUserSettings();
        binding.setTitle(SettingAction.accountSync.getText());
        binding.setChecked(viewModel.syncEnabled);
        binding.setOnClick(view -> {
            Boolean value = viewModel.syncEnabled.get();
            if (value != null)
                viewModel.syncEnabled.set(!value);
        });
        bind.bindField1(viewModel.syncEnabled, enabled -> {
            if (enabled == null)
                return new ObservableBinding[0];

            // While the flag is false, the next callback is swallowed. Every revert below that
            // changes the value clears it first so its own set() is not handled as a user change.
            if (!ignoreNextChange) {
                //首次回调来自初始值，忽略
                ignoreNextChange = true;
                return new ObservableBinding[0];
            }

            if (loginStatus.isLoggedIn()) {
                int errorCode = loginStatus.getLoginResult().getInfo().getCode();
                // Only with code 4020 is the user's choice kept. For example, turning sync off
                // stores syncDisabled=true and syncDisabledPending=true, then uploads the
                // settings.
                if (errorCode == 4020) {
                    settings.setSyncDisabled(!enabled);
                    settings.setSyncDisabledPending(!enabled);
                    loginStatus.uploadSettings();
                } else {
                    // set(true) below changes the value only when the user turned sync off, so
                    // only then is the flag cleared for its callback.
                    if (!enabled)
                        ignoreNextChange = false;
                    viewModel.syncEnabled.set(true);
                    // Code 0 keeps the switch on and sends action 20010 with true. Any other code
                    // also keeps it on but shows the syncError text instead.
                    if (errorCode == 0) {
                        viewModel.actions.send(20010, true);
                    } else {
                        //显示错误原因
                        viewModel.message.set(SettingAction.syncError.getText());
                    }
                }
            } else {
                // Logged out: the same revert to on, followed by a request to open the login URI.
                if (!enabled)
                    ignoreNextChange = false;
                viewModel.syncEnabled.set(true);
                viewModel.actions.send(2, "belmevo://user.tracking.example/login");
            }
            return new ObservableBinding[0];
        });
    }
}
