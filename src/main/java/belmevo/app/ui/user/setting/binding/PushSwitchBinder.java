/*
 * Binds the push notification switch to viewModel.pushEnabled and skips the first callback after
 * each bind as the initial value. Each later change is tracked, then kept only when system
 * notifications are enabled and the user is logged in. In that case it is saved to UserSettings
 * and uploaded. Otherwise the switch is reverted to its previous value, and either the login URI
 * is sent as action 2 or the notificationDisabled message is shown.
 */
package belmevo.app.ui.user.setting.binding;

import android.view.View;

import belmevo.app.data.user.LoginStatus;
import belmevo.app.data.user.UserSettings;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.ItemSettingPushBinding;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class PushSwitchBinder extends BaseBinder<SettingViewModel, ItemSettingPushBinding> {

    /**
     * False means the next pushEnabled callback is swallowed. It is reset per bind and before each
     * revert.
     */
    private boolean ignoreNextChange = false;
    @Override
    protected void bindItem(ObservableBinding bind, final SettingViewModel viewModel, final ItemSettingPushBinding binding) {
        ignoreNextChange = false;
        final AppContainer container = AppContainer.getInstance();
        final LoginStatus loginStatus = container.getLoginStatus();
        final UserSettings settings=container.getUserSettings();
        binding.setTitle(AppPreferences.pushNotification.getText());
        //按钮状态
        binding.setChecked(viewModel.pushEnabled);
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean value = viewModel.pushEnabled.get();
                if (value != null) {
                    viewModel.pushEnabled.set(!value);
                }
            }
        });

        bind.bindField1(viewModel.pushEnabled, new ObservableBinding.Mapper1<Boolean>() {
            @Override
            public ObservableBinding[] call(Boolean enabled) {
                if (enabled == null)
                    return new ObservableBinding[0];

                if (!ignoreNextChange) {
                    //首次回调来自初始值，忽略
                    ignoreNextChange = true;
                    return new ObservableBinding[0];
                }

                // Tracked before any check, so attempts that are later reverted are recorded too,
                // as 1 for on and 0 for off.
                EventTracker.trackValue("设置-功能", "推送", enabled ? 1L : 0L);
                if (AppContext.isNotificationEnabled()) {
                    if (loginStatus.isLoggedIn()) {
                        settings.setPushEnabled(enabled);
                        loginStatus.uploadSettings();
                    } else {
                        // Here the revert always sets the opposite value, so the flag is cleared
                        // in every revert branch, not only when turning off.
                        ignoreNextChange = false;
                        viewModel.pushEnabled.set(!enabled);
                        viewModel.actions.send(2, "belmevo://user.tracking.example/login");
                    }
                } else {
                    //显示错误原因
                    viewModel.message.set(ErrorMessages.notificationDisabled.getText());
                    // The message is set first. The flag is then cleared so that the revert's own
                    // callback does not run this logic again.
                    ignoreNextChange = false;
                    viewModel.pushEnabled.set(!enabled);
                }
                return new ObservableBinding[0];
            }
        });


    }
}
