/*
 * Backs the code check for the account's current email. The constructor reads that email from the
 * stored user info and fills the labels; createRequest builds a send-code call for request code 0
 * and a check-code call for request code 1, and returns null for any other code. A successful send
 * flips canResend to false and swaps the hint and tip texts; a successful check opens
 * CheckNewEmailActivity and finishes this screen. Each listener clears pendingRequest first, and
 * each failure shows a toast.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.content.Intent;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.data.user.AccountService;
import belmevo.app.index.LocalizedText;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.EmailStrings;
import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.kit.user.viewmodel.BaseUserViewModel;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.utils.ToastUtils;

public class CheckModifyEmailCodeViewModel extends BaseUserViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableField<String> tip = new ObservableField<>();
    public final ObservableField<String> emailLabel = new ObservableField<>();
    public final ObservableField<String> hintText = new ObservableField<>();
    public final ObservableField<String> buttonText = new ObservableField<>();
    /**
     * True until a send succeeds; the activity reads it to choose between sending and checking.
     */
    public final ObservableBoolean canResend = new ObservableBoolean(true);

    /**
     * Read once in the constructor, so both requests use the email as it was when the screen
     * opened.
     */
    private String email;
    private CheckModifyEmailCodeActivity activity;

    public CheckModifyEmailCodeViewModel(CheckModifyEmailCodeActivity activity){
        email = AppContainer.getInstance().getUserStore().getUserInfo().getEmail();
        title.set(AppPreferences.emailText.getText());
        pageTitle.set(LocaleStrings.modifyEmailTitle.getText());
        tip.set(AppPreferences.verifyCodeTip.getText());
        hintText.set(EmailStrings.codeHint.getText());
        emailLabel.set(email);
        buttonText.set(EmailStrings.buttonText.getText());
        this.activity = activity;

    }


    @Override
    public ApiRequest createRequest(int requestCode) {

        AccountService accountService = AppContainer.getInstance().getAccountService();

        switch (requestCode) {
            case 0:
                // Each case returns its request, so no case falls through into the next.
                return accountService.sendEmailCode(email.trim(), false, true, new ApiRequest.ResponseListener<Map>() {
                    @Override
                    public void onResponse(ApiResponse<Map> response) {
                        pendingRequest.set(null);
                        if(response.getCode() == 0){
                            canResend.set(false);
                            LocalizedText temp = LocaleStrings.codeSentTemplate;
                            // The hint keeps the template's text before its first "{": from "Code
                            // sent to {0}" it takes "Code sent to ", while the toast below fills
                            // {0} with the trimmed email. The template must contain a "{", because
                            // indexOf returns -1 otherwise and substring would throw.
                            int position = temp.getText().indexOf("{");
                            hintText.set(temp.getText().substring(0, position));
                            tip.set(AppPreferences.confirmText.getText());
                            ToastUtils.show(temp.getText().replace("{0}", email.trim()));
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
                return accountService.checkEmailCode(email.trim(), code.get(), false,
                        new ApiRequest.SimpleResponseListener() {
                            @Override
                            public void onResponse(ApiResponse<Object> response) {
                                pendingRequest.set(null);
                                if(response.getCode() == 0){

                                    // Only a response code of 0 moves on; any other code leaves
                                    // the user here with a toast.
                                    Intent intent = new Intent(activity, CheckNewEmailActivity.class);

                                    activity.startActivity(intent);
                                    activity.finish();
                                    // Comes after finish, which already requested the slide
                                    // animations, so the forward animations are the ones requested
                                    // last.
                                    activity.overridePendingTransition(UserAnimRes.forwardEnter, UserAnimRes.forwardExit);
                                } else {
                                    ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                                }

                            }
                        }
                        , new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                pendingRequest.set(null);
                                ToastUtils.show(CommonMessages.networkError.getText());
                            }
                        }
                );
        }
        // Any request code other than 0 or 1 gets no request.
        return null;
    }

}
