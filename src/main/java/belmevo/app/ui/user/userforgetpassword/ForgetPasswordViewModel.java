/*
 * Backs the forgot-password screen and holds the email field with its label and hint. The email is
 * prefilled with the last email from settings. Each load builds a forgetPassword request with the
 * trimmed email and the current verification code. A response code of zero opens
 * CheckVerificationActivity for a result under 10077, which ForgetPasswordActivity watches. Other
 * codes and network errors only show a toast, and both outcomes clear the verification code and
 * the session token.
 */
package belmevo.app.ui.user.userforgetpassword;

import android.content.Intent;

import androidx.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.ForgetPasswordStrings;
import belmevo.app.kit.arch.viewmodel.ApiViewModel;
import belmevo.app.ui.user.ErrorStrings;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.usercheckverification.CheckVerificationActivity;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.ViewUtils;

public class ForgetPasswordViewModel extends ApiViewModel {
    /**
     * This reference is used to start the verification screen and to set its transition.
     */
    private ForgetPasswordActivity activity;
    public final ObservableField<String> emailLabel = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<String>("");
    public final ObservableField<String> hint = new ObservableField<>();

    public ForgetPasswordViewModel(ForgetPasswordActivity activity){
        title.set(ForgetPasswordStrings.title.get());
        emailLabel.set(AppPreferences.emailLabel.get());
        hint.set(AppPreferences.emailHint.get());

        this.activity = activity;
        email.set(AppContainer.getInstance().getSettings().getLastEmail());
    }

    @Override
    public ApiRequest createRequest(int requestCode) {
        // requestCode is not used, so every load sends this same request. The email is trimmed
        // here and trimmed again when it is passed to the next screen.
        return AppContainer.getInstance().getApi().forgetPassword(email.get().trim(), verificationCode.get(), new ApiRequest.ResponseListener<Map>() {
            @Override
            public void onResponse(ApiResponse<Map> response) {
                // These are cleared before the code is checked, so every answer, success or not,
                // empties the code field and drops the session token.
                verificationCode.set("");
                sessionToken.set(null);
                if (response.getCode() == 0) {
                    // The 10077 passed below must equal the one
                    // ForgetPasswordActivity.onActivityResult compares against.
                    Intent intent = CheckVerificationActivity.createIntent(activity, email.get().trim(), 1, false, false);
                    activity.startActivityForResult(intent, 10077);
                    activity.overridePendingTransition(UserAnimRes.enterAnim, UserAnimRes.exitAnim);
                } else {
                    ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                }
                // This is called for failure codes as well as for success.
                onDataReceived(response.getData());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                verificationCode.set("");
                // A network failure sets serverError as well as showing the default error toast.
                serverError.set(ViewUtils.getString(ErrorStrings.NETWORK_ERROR));
                sessionToken.set(null);
                ToastUtils.show(CommonMessages.defaultError.get());
            }
        });
    }
}
