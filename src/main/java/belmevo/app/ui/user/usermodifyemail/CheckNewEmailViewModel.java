/*
 * Backs the new-email screen: it holds the entered email and code, and createRequest builds a
 * send-code call for request code 0 and a check-code call for request code 1, returning null for
 * any other code. A sent code turns canSend false, records the address in sentEmail and swaps the
 * tip; two error codes become a dialog on the activity instead of a toast. A passed check writes
 * the trimmed new email into the stored user info, saves it and closes the screen. Each listener
 * clears pendingRequest before acting.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Map;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.data.user.AccountService;
import belmevo.app.data.user.UserInfo;
import belmevo.app.data.account.AccountManager;
import belmevo.app.index.LocalizedText;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.EmailStrings;
import belmevo.app.index.resource.ErrorMessageTemplates;
import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.kit.user.viewmodel.BaseUserViewModel;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.utils.ToastUtils;

public class CheckNewEmailViewModel extends BaseUserViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    //  email the verify code is sent to
    public final ObservableField<String> newEmail = new ObservableField<>("");
    public final ObservableField<String> tip = new ObservableField<>();
    public final ObservableField<String> emailHint = new ObservableField<>();


    // verify code layout
    public final ObservableField<String> verifyCode = new ObservableField<>("");
    /**
     * Set to newEmail, untrimmed, when a send succeeds.
     */
    public final ObservableField<String> sentEmail = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    /**
     * True until a send succeeds; the activity reads it to choose between sending and checking.
     */
    public final ObservableBoolean canSend = new ObservableBoolean(true);

    //  passed to the send-code request; set from the dialog result
    public boolean needVerify = false;
    /**
     * Public so the screen can be reached from here and the service swapped; the activity writes
     * needVerify directly.
     */
    public CheckNewEmailActivity activity;
    public AccountService accountService;
    private final AccountManager userInfoStore;


    public CheckNewEmailViewModel(CheckNewEmailActivity changeNewEmailActivity){
        activity = changeNewEmailActivity;
        pageTitle.set(EmailStrings.newEmailTitle.getText());
        accountService = AppContainer.getInstance().getAccountService();
        title.set(AppPreferences.emailHeading.getText());
        emailHint.set(AppPreferences.emailText.getText());
        tip.set(EmailStrings.newEmailTip.getText());
        LocalizedText temp = LocaleStrings.codeSentTemplate;
        int position = temp.getText().indexOf("{");
        // Same rule as the code screen: the hint is the template's text before its first "{", so
        // "Code sent to {0}" gives "Code sent to ". The template must contain a "{", or substring
        // gets -1 and throws.
        hint.set(temp.getText().substring(0, position));
        userInfoStore = AppContainer.getInstance().getUserStore();
    }

    @Override
    public ApiRequest createRequest(final int requestCode) {

        switch (requestCode) {
            case 0:
                // needVerify is read when the request is built, so the activity sets it before
                // calling sendRequest(0) from onActivityResult.
                return accountService.sendEmailCode(newEmail.get().trim(), true, needVerify, new ApiRequest.ResponseListener<Map>() {
                    @Override
                    public void onResponse(ApiResponse<Map> response) {
                        pendingRequest.set(null);
                        if (response.getCode() == 0) {
                            ToastUtils.show(LocaleStrings.codeSentTemplate.getText().replace("{0}", newEmail.get().trim()));
                            canSend.set(false);
                            tip.set(AppPreferences.verifyCodeTip.getText());
                            sentEmail.set(newEmail.get());
                        } else if (response.getCode() == -10010109 || response.getCode() == -10010110) {
                            String messageTemplate = ErrorMessageTemplates.codes.getMessage(String.valueOf(response.getCode()));
                            if (response.getCode() == -10010110) {
                                // For -10010110 the response data carries an "args" list; only a
                                // non-empty first entry replaces {0}, otherwise the template is
                                // shown as it is.
                                ArrayList<String> args = (ArrayList<String>) response.getData().get("args");
                                if (args.size() != 0)
                                    if (!TextUtils.isEmpty(args.get(0)))
                                        messageTemplate = messageTemplate.replace("{0}", args.get(0));
                            }
                            // Shown as a dialog whose OK result returns to the activity, which may
                            // send again with needVerify changed.
                            activity.showMessageDialog(messageTemplate);
                        } else {
                            ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pendingRequest.set(null);
                        ToastUtils.show(CommonMessages.networkError.getText());
                    }
                });

            case 1:
                return accountService.checkEmailCode(newEmail.get().trim(), verifyCode.get(), true,
                        new ApiRequest.SimpleResponseListener() {
                            @Override
                            public void onResponse(ApiResponse<Object> response) {
                                pendingRequest.set(null);
                                if (response.getCode() == 0) {
                                    // Changes the copy read from userInfoStore and saves it back,
                                    // so later reads of the user store return the new address.
                                    UserInfo userInfo = userInfoStore.getUserInfo();
                                    userInfo.setEmail(newEmail.get().trim());

                                    userInfoStore.saveUserInfo(userInfo);

                                    // The toast is shown after finish; a toast does not belong to
                                    // the closing screen, so it still appears.
                                    activity.finish();
                                    ToastUtils.show(AppPreferences.emailChanged.getText());

                                } else {
                                    ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pendingRequest.set(null);
                        ToastUtils.show(CommonMessages.networkError.getText());
                    }
                });

        }
        // Any request code other than 0 or 1 gets no request.
        return null;
    }
}
