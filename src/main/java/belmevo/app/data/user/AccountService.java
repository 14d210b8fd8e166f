package belmevo.app.data.user;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.api.user.LoginResult;
import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.data.account.AccountManager;

/**
 * E-mail account requests: the sign-in with the code mailed to the address, the mailed codes of sign-up
 * and password reset, the new password of a reset, and the verification picture (captcha) of a form. A
 * successful sign-in stores the account and remembers the address.
 */
public class AccountService {
    static final String ACCOUNT_URL = "https://user.parcels.example/api/account";
    static final String CAPTCHA_URL = "https://user.parcels.example/api/captcha";

    private final AccountManager accountManager;
    private final UserSettings settings;

    public AccountService(AccountManager accountManager, UserSettings settings) {
        this.accountManager = accountManager;
        this.settings = settings;
    }

    public ApiRequest<Object> logInWithCode(final String email, String verifyCode, String captcha,
                                            final ApiRequest.ResponseListener<Object> listener,
                                            Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("code", verifyCode);
        params.put("captcha", captcha);
        return new ApiRequest<>(new FormRequest(new ApiConfig(ACCOUNT_URL, "logInWithCode", "v1"), params), LoginResult.class,
                new ApiRequest.ResponseListener<Object>() {
                    @Override
                    public void onResponse(ApiResponse<Object> response) {
                        if (response.getCode() == 0 && response.getData() instanceof LoginResult) {
                            LoginResult result = (LoginResult) response.getData();
                            accountManager.saveUserInfo(result);
                            settings.setLastEmail(email);
                        }
                        listener.onResponse(response);
                    }
                }, errorListener, null);
    }

    /**
     * Mails a code to the address for the given purpose (0 sign-up, 1 password reset).
     */
    public ApiRequest<Map> sendVerificationCode(String email, int type, ApiRequest.ResponseListener<Map> listener,
                                                Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("type", type);
        return new ApiRequest<>(new FormRequest(new ApiConfig(ACCOUNT_URL, "sendVerificationCode", "v1"), params), Map.class,
                listener, errorListener, null);
    }

    /**
     * Checks a mailed code. A checked sign-up code (type 0) creates the account and signs it in.
     */
    public ApiRequest<Object> checkVerificationCode(final String email, String code, final int type,
                                                    final ApiRequest.ResponseListener<Object> listener,
                                                    Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        params.put("type", type);
        return new ApiRequest<>(new FormRequest(new ApiConfig(ACCOUNT_URL, "checkVerificationCode", "v1"), params), LoginResult.class,
                new ApiRequest.ResponseListener<Object>() {
                    @Override
                    public void onResponse(ApiResponse<Object> response) {
                        if (type == 0 && response.getCode() == 0 && response.getData() instanceof LoginResult) {
                            LoginResult result = (LoginResult) response.getData();
                            accountManager.saveUserInfo(result);
                            settings.setLastEmail(email);
                        }
                        listener.onResponse(response);
                    }
                }, errorListener, null);
    }

    /** Sets a new password once the password-reset code (type 1) of the address was checked. */
    public ApiRequest<Object> resetPassword(String email, String password, ApiRequest.ResponseListener<Object> listener,
                                            Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        return new ApiRequest<>(new FormRequest(new ApiConfig(ACCOUNT_URL, "resetPassword", "v1"), params),
                listener, errorListener, null);
    }

    /**
     * Mails a code for changing the account's e-mail: to the current address (isNewEmail false) or to
     * the new one (true; needVerify once the user has confirmed a warning about that address).
     */
    public ApiRequest<Map> sendEmailCode(String email, boolean isNewEmail, boolean needVerify,
                                         ApiRequest.ResponseListener<Map> listener, Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("isNewEmail", isNewEmail);
        params.put("needVerify", needVerify);
        return new ApiRequest<>(new FormRequest(new ApiConfig(ACCOUNT_URL, "sendEmailCode", "v1"), params), Map.class,
                listener, errorListener, null);
    }

    /** Checks a code sent by sendEmailCode; a checked new address becomes the account's e-mail. */
    public ApiRequest<Object> checkEmailCode(String email, String code, boolean isNewEmail,
                                             ApiRequest.ResponseListener<Object> listener, Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        params.put("isNewEmail", isNewEmail);
        return new ApiRequest<>(new FormRequest(new ApiConfig(ACCOUNT_URL, "checkEmailCode", "v1"), params),
                listener, errorListener, null);
    }

    /**
     * The verification picture for a form of the given type (1 sign-in, 3 password reset).
     */
    public ImageRequest getVerificationImage(int type, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        String url = ApiConfig.resolve(CAPTCHA_URL + "?type=" + type + "&t=" + System.currentTimeMillis());
        return new ImageRequest(url, listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, errorListener);
    }
}
