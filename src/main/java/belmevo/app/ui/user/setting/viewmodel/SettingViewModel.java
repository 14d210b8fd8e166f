/*
 * Holds the observable state of the settings screen and fills it in onCreate from the AppContainer
 * stores. The binders in this package read and write these fields and send request codes through
 * actions. onActivityResult handles the replies: 20003 rereads the language, 20008 with
 * ACTION_TYPE 1 logs out and navigates, and 20001 with ACTION_TYPE 1 applies the chosen theme.
 */
package belmevo.app.ui.user.setting.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.api.user.LoginResult;
import belmevo.app.data.user.LoginStatus;
import belmevo.app.data.user.UserSettings;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class SettingViewModel extends MVVMViewModel {

    /**
     * 翻译语言代码
     */
    public ObservableField<String> languageName = new ObservableField<>();
    /**
     * 主题模式
     */
    public ObservableField<Integer> themeMode = new ObservableField<>();

    /**
     * 推送开关
     */
    public YQObservableBoolean pushEnabled = new YQObservableBoolean();
    /**
     * 同步功能
     */
    public YQObservableBoolean syncEnabled = new YQObservableBoolean();


    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);

        final AppContainer container = AppContainer.getInstance();
        languageName.set(container.getLanguageStore().getLanguageCode());
        themeMode.set(container.getAppSettings().getThemeMode());

        final LoginStatus loginStatus = container.getLoginStatus();
        final UserSettings settings=container.getUserSettings();
        // On only when all three hold. For example, a logged-out user whose stored push setting is
        // on still sees the switch off.
        pushEnabled.set(AppContext.isNotificationEnabled()
                && loginStatus.isLoggedIn() && settings.isPushEnabled());

        // The stored sync setting is shown only when the login info code is 4020. Every other
        // case, including logged out or a null result or info, shows the switch on.
        if (loginStatus.isLoggedIn() && loginStatus.getLoginResult() != null) {
            LoginResult.Info info = loginStatus.getLoginResult().getInfo();
            if (info != null && info.getCode() == 4020) {
                syncEnabled.set(!settings.isSyncDisabled());
            } else {
                syncEnabled.set(true);
            }
        } else {
            syncEnabled.set(true);
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final AppContainer container = AppContainer.getInstance();
        // The language picker reports only success, so the code is reread from the store instead
        // of being taken from data.
        if (requestCode == 20003 && resultCode == Activity.RESULT_OK) {
            languageName.set(container.getLanguageStore().getLanguageCode());
        } else if (requestCode == 20008 && resultCode == Activity.RESULT_OK && data != null) {
            //登出
            int type = data.getIntExtra("ACTION_TYPE", 0);
            // Any ACTION_TYPE other than 1, including a missing extra read as 0, does nothing.
            if (type == 1) {
                LoginStatus loginStatus = container.getLoginStatus();
                loginStatus.logout();
                this.actions.send(2, "belmevo://m.tracking.example/");
            }
        } else if (requestCode == 20001 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getIntExtra("ACTION_TYPE", 0) == 1) {
                Bundle extra = data.getBundleExtra("EXTRA");
                if (extra != null) {
                    // Without RESULT, the current theme mode is used, so the steps below re-apply
                    // the same mode.
                    final int result = extra.getInt("RESULT", container.getAppSettings().getThemeMode());
                    // The three steps run together in the posted Runnable, in this order: refresh
                    // the row, switch the night mode, persist the mode.
                    ToolsHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            themeMode.set(result);
                            AppCompatDelegate.setDefaultNightMode(result);
                            container.getAppSettings().setThemeMode(result);
                        }
                    });
                }
            }
        }
    }
}
