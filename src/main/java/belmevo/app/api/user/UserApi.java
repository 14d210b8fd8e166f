package belmevo.app.api.user;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.data.account.AccountManager;

/**
 * Builds the account requests of the user API; the caller queues them. A successful third-party
 * sign-in is recorded in the AccountManager before the listener hears of it.
 */
public class UserApi {
    static final String USER_URL = "https://user.parcels.example/api/user";
    static final String VERSION = "v1";

    private final AccountManager accountManager;

    public UserApi(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public ApiRequest<LoginResult> thirdPartyLogin(int platformType, String token, String accountId, String extra,
                                                   final ApiRequest.ResponseListener<LoginResult> listener,
                                                   Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("platformType", platformType);
        params.put("token", token);
        params.put("accountId", accountId);
        params.put("extra", extra);
        return new ApiRequest<>(new FormRequest(new ApiConfig(USER_URL, "thirdPartyLogin", VERSION), params), LoginResult.class,
                new ApiRequest.ResponseListener<LoginResult>() {
                    @Override
                    public void onResponse(ApiResponse<LoginResult> response) {
                        LoginResult result = response.getData();
                        if (response.getCode() == 0 && result != null) {
                            accountManager.saveAccount(result.userId, result.email, result.nickname);
                        }
                        listener.onResponse(response);
                    }
                }, errorListener, null);
    }

    public ApiRequest<Map> forgetPassword(String email, String captcha, ApiRequest.ResponseListener<Map> listener,
                                          Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("captcha", captcha);
        return new ApiRequest<>(new FormRequest(new ApiConfig(USER_URL, "forgetPassword", VERSION), params), Map.class,
                listener, errorListener, null);
    }
}
