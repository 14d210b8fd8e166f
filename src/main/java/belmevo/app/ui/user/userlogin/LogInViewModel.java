/*
 * Holds the log-in screen's bound texts and builds its network request. The constructor fills the
 * labels from localized resources and starts the email from the last one kept in settings.
 * createRequest returns the same log-in-with-code call whatever request code it receives, and each
 * listener clears the entered verification code and pendingRequest before acting on the outcome. A
 * response code of 0 hands over to PostLoginHandler; any other code or a network error shows a
 * toast.
 */
package belmevo.app.ui.user.userlogin;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.kit.user.viewmodel.VerificationUserViewModel;
import belmevo.app.ui.base.widget.VerificationView;
import belmevo.app.ui.user.ErrorStrings;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.login.handler.PostLoginHandler;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.ViewUtils;

public class LogInViewModel extends VerificationUserViewModel {
    public final ObservableField<String> emailHint = new ObservableField<>();

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> verifyCode = new ObservableField<>("");
    public final ObservableField<String> verifyCodeHint = new ObservableField<>();
    public final ObservableField<String> tip = new ObservableField<>();
    /**
     * Kept so the success path can pass the screen to PostLoginHandler.
     */
    private LogInActivity activity;


    public LogInViewModel(LogInActivity logInActivity) {

        pageTitle.set(NavLabels.logInTitle.getText());

        emailHint.set(AppPreferences.emailHint.getText());
        title.set(AppPreferences.emailHeading.getText());
        verifyCodeHint.set(AppPreferences.verifyCodeHint.getText());
        tip.set(NavLabels.logInTip.getText());
        activity = logInActivity;
        email.set(AppContainer.getInstance().getSettings().getLastEmail());
    }

    /**
     * Static helper that puts the given drawable on a VerificationView.
     */
    public static void bindImage(VerificationView imageView, Drawable image) {
        imageView.setImageDrawable(image);
    }



    @Override
    public ApiRequest createRequest(final int requestCode) {
        // The email is trimmed, while verifyCode and the inherited verificationCode are sent as
        // entered.
        return AppContainer.getInstance().getAccountService().logInWithCode(email.get().trim(), verifyCode.get(), verificationCode.get(), new ApiRequest.ResponseListener<Object>() {
                    @Override
                    public void onResponse(ApiResponse<Object> response) {
                        // Cleared before the result is checked, so the next attempt starts with an
                        // empty verification code whatever the outcome.
                        verificationCode.set("");
                        pendingRequest.set(null);
                        if (response.getCode() == 0) {
                            // Success is response code 0 only; the handler gets this activity and
                            // the code 10001.
                            new PostLoginHandler(activity, null).handle(10001, null);
                        } else {
                            ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                            // After the toast, the response's data goes to the inherited
                            // handleErrorData.
                            handleErrorData(response.getData());
                        }
                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        verificationCode.set("");
                        // A network error also replaces the verification image with the error
                        // drawable, unlike a server-side failure.
                        verificationImage.set(ViewUtils.getDrawable(ErrorStrings.verifyImageError));
                        pendingRequest.set(null);
                        ToastUtils.show(CommonMessages.networkError.getText());
                    }
                }
        );
    }

}
