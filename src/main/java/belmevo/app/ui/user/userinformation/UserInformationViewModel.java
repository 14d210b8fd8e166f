/*
 * Drives the account-information screen. The constructor reads the stored account info and builds
 * six rows in a fixed order: nickname, country, password, social, email and trackEmail. The
 * trackEmail row's unread flag follows unreadTrackEmailCount, which is bound to the app's unread
 * count. onItemClicked opens the matching screen for a row, or the rename dialog for the nickname.
 * The activity's rename callback sets newNickname and loads, which sends changeNickname and on
 * success stores the name and updates the row. refreshCountry re-reads the stored country, or
 * closes the activity if no account info exists.
 */
package belmevo.app.ui.user.userinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.data.user.UserInfo;
import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.Tools.Navigator;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.AccountStrings;
import belmevo.app.index.resource.AppInfo;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.index.resource.PasswordStrings;
import belmevo.app.index.resource.SocialStrings;
import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.page.usercenter.trackemailmain.UserTrackEmailMainActivity;
import belmevo.app.ui.user.rename.RenameDialogFragment;
import belmevo.app.ui.user.userchangepassword.UserChangePasswordActivity;
import belmevo.app.ui.user.usercountry.UserCountryActivity;
import belmevo.app.ui.user.usermodifyemail.CheckModifyEmailCodeActivity;
import belmevo.app.ui.user.usersocialbinding.UserSocialBindingActivity;
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt;
import belmevo.app.uikit.utils.ToastUtils;

public class UserInformationViewModel extends BaseViewModel {
    private UserInformationActivity activity;
    private final AccountManager accountManager;
    private final belmevo.app.fundamental.Tools.Navigator navigator;

    public final ObservableList<UserInformationItem> itemList = new ObservableArrayList<>();
    /**
     * These two rows are kept as fields because later calls change their values; the other rows
     * live only in itemList.
     */
    private UserInformationItem nicknameItem;
    private UserInformationItem countryItem;
    public UnreadObservableInt unreadTrackEmailCount = new UnreadObservableInt();

    /**
     * Package-private because UserInformationActivity.onRenamed writes it just before load;
     * createRequest and its success branch then read it.
     */
    String newNickname;

    public final ObservableField<String> nickname = new ObservableField<>("");

    UserInformationViewModel(UserInformationActivity activity) {
        this.activity = activity;
        title.set(NavLabels.userInformationTitle.get());
        AppContainer appContainer = AppContainer.getInstance();
        accountManager = appContainer.getAccountManager();
        navigator = appContainer.getNavigator();

        // The binding is tied to the activity's lifecycle, and the string is passed as given.
        unreadTrackEmailCount.bind(appContainer.getUnreadCount(), this.activity.getLifecycle(), "绑定查询邮箱");

        UserInfo info = accountManager.getAccountInfo();
        // An empty or null nickname shows the default nickname text with the trimmed app name
        // removed, and the success handler repeats the same rule.
        nickname.set(TextUtils.isEmpty(info.getNickname()) ? LocaleStrings.defaultNickname.get().replace(AppInfo.appName.get().trim(), "") : info.getNickname());

        // nickname item
        nicknameItem = new UserInformationItem(this, UserInformationItemEnum.nickname);
        nicknameItem.label.set(LocaleStrings.nicknameLabel.get());
        nicknameItem.value.set(nickname.get());
        itemList.add(nicknameItem);

        // country item
        countryItem = new UserInformationItem(this, UserInformationItemEnum.country);
        countryItem.label.set(LocaleStrings.countryLabel.get());
        countryItem.value.set(UserUtils.getLanguageName(info.getCountryCode()));
        itemList.add(countryItem);

        // password item
        UserInformationItem passwordItem = new UserInformationItem(this, UserInformationItemEnum.password);
        passwordItem.label.set(PasswordStrings.passwordLabel.get());
        passwordItem.value.set(AppPreferences.passwordValue.get());
        itemList.add(passwordItem);

        // social item
        UserInformationItem socialItem = new UserInformationItem(this, UserInformationItemEnum.social);
        socialItem.label.set(SocialStrings.socialLabel.get());
        socialItem.value.set(SocialStrings.socialText.get().replace(AppInfo.appName.get().trim(), ""));
        itemList.add(socialItem);

        // email item
        UserInformationItem emailItem = new UserInformationItem(this, UserInformationItemEnum.email);
        emailItem.label.set(AppPreferences.emailLabel.get());
        emailItem.value.set(AccountStrings.emailText.get().replace(AppInfo.appName.get().trim(), ""));
        itemList.add(emailItem);

        //绑定查询邮箱 item
        UserInformationItem trackEmailItem = new UserInformationItem(this, UserInformationItemEnum.trackEmail);
        trackEmailItem.label.set(DialogEvents.trackEmailLabel.get());
        trackEmailItem.value.set(DialogEvents.trackEmailStatus.get());
        itemList.add(trackEmailItem);
    }

    @Override
    public ApiRequest createRequest(int requestCode) {
        // The nickname is sent with the country code from the current account info, and
        // requestCode is not used.
        return AppContainer.getInstance().getApi().changeNickname(newNickname, accountManager.getAccountInfo().getCountryCode(), new ApiRequest.ObjectResponseListener() {
            @Override
            public void onResponse(ApiResponse<Object> response) {
                // The session token is cleared on every answer, success or failure.
                sessionToken.set(null);
                if (response.getCode() == 0) {
                    EventTracker.trackEvent("其它-我的账号", "修改昵称", 1L);
                    // The stored account info is updated first, so later getAccountInfo calls,
                    // such as the rename dialog's old name, see the new nickname.
                    UserInfo info = accountManager.getAccountInfo();
                    info.setNickname(newNickname);
                    accountManager.saveAccountInfo(info);
                    nickname.set(newNickname);
                    // Uses the same empty-name fallback as the constructor, so clearing the
                    // nickname shows the default text.
                    nicknameItem.value.set(TextUtils.isEmpty(newNickname) ? LocaleStrings.defaultNickname.get().replace(AppInfo.appName.get().trim(), "") : newNickname);
                    ToastUtils.show(AppPreferences.nicknameUpdatedMessage.get());
                } else {
                    EventTracker.trackEvent("其它-我的账号", "修改昵称", 0L);
                    ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                }

                // notifyResult runs after both success and failure codes, but not after a network
                // error. Its tag matches the one used when the dialog is shown.
                navigator.notifyResult(activity, "NICKNAMECHANGE");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventTracker.trackEvent("其它-我的账号", "修改昵称", 0L);
                sessionToken.set(null);
                ToastUtils.show(CommonMessages.defaultError.get());
            }
        });
    }

    /**
     * The nickname case returns early, so no transition is set for the dialog. Every other case
     * starts an activity and then reaches the shared overridePendingTransition below.
     */
    public void onItemClicked(UserInformationItemEnum item) {
        switch (item) {
            case nickname:
                UserInfo info = accountManager.getAccountInfo();
                Bundle args = new Bundle();
                // TextUtils.isEmpty treats null as empty, so the dialog always gets a non-null old
                // name.
                args.putString("OLD_ALIAS", TextUtils.isEmpty(info.getNickname()) ? "" : info.getNickname());
                navigator.showDialog(activity, RenameDialogFragment.class, args, "NICKNAMECHANGE");
                return;
            case country:
                activity.startActivity(new Intent(activity, UserCountryActivity.class));
                break;
            case password:
                activity.startActivity(new Intent(activity, UserChangePasswordActivity.class));
                break;
            case social:
                activity.startActivity(new Intent(activity, UserSocialBindingActivity.class));
                break;
            case email:
                activity.startActivity(new Intent(activity, CheckModifyEmailCodeActivity.class));
                break;
            case trackEmail:
                // markRead is called before the tracking-email screen opens.
                unreadTrackEmailCount.markRead();
                activity.startActivity(new Intent(activity, UserTrackEmailMainActivity.class));
                break;
        }
        activity.overridePendingTransition(UserAnimRes.enterAnim, UserAnimRes.exitAnim);
    }

    public void refreshCountry() {
        UserInfo info = accountManager.getAccountInfo();
        // When there is no account info, the screen closes instead of updating the row.
        if (info != null) {
            countryItem.value.set(UserUtils.getLanguageName(info.getCountryCode()));
        } else {
            activity.finish();
        }
    }

    /**
     * onItemClicked switches on these constants, and each row stores its constant as itemType.
     */
    public enum UserInformationItemEnum {
        nickname, country, password, social, email, trackEmail
    }
}
