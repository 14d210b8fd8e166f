/*
 * Each method builds a form ApiRequest for one action of the user service at VERSION.
 * thirdPartyLogin, changeNickname, updateCountry, updateLanguage and getUserInfo go through
 * infoCall, which wraps the caller's listener so the account's info is handed to the
 * AccountManager first; the other five pass the caller's listener straight on. Answer types come
 * three ways: a Class such as Map or LoginResult, a Gson TypeToken for the list answers, or none
 * at all for changePassword.
 */
package belmevo.app.api.user;

import com.android.volley.Response;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.data.account.AccountManager;
import belmevo.app.data.user.UserInfo;
import belmevo.app.oauth.OAuthCredential;
import belmevo.app.ui.user.message.Message;

/**
 * Builds the account requests of the user API; the caller queues them. An answer carrying the user's
 * info (sign-in, profile edits, refresh) is stored in the AccountManager before the listener hears of it.
 */
public class UserApi {
    /**
     * With VERSION, this is part of every ApiConfig built here, so changing either moves all ten
     * calls at once.
     */
    static final String USER_URL = "https://user.parcels.example/api/user";
    static final String VERSION = "v1";

    /**
     * Only infoCall's wrapper writes to it, and only on code-0 answers carrying a UserInfo.
     */
    private final AccountManager accountManager;

    public UserApi(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /** A form call of the user API's action whose code-0 answer is the user's info, stored before the listener runs. */
    private <T> ApiRequest<T> infoCall(String action, Map<String, Object> params, final ApiRequest.ResponseListener<T> listener,
                                       Response.ErrorListener errorListener) {
        // LoginResult.class is passed for every T, Object included, so the wrapper below tests the
        // data's runtime class rather than trusting T.
        return new ApiRequest<T>(new FormRequest(new ApiConfig(USER_URL, action, VERSION), params), LoginResult.class,
                new ApiRequest.ResponseListener<T>() {
                    @Override
                    public void onResponse(ApiResponse<T> response) {
                        // Null data fails instanceof, so a code-0 answer with no body saves
                        // nothing; any other code, say 1, skips the save too.
                        if (response.getCode() == 0 && response.getData() instanceof UserInfo) {
                            accountManager.saveUserInfo((UserInfo) response.getData());
                        }
                        // Runs for every answer, saved or not, and only after saveUserInfo has
                        // returned.
                        listener.onResponse(response);
                    }
                }, errorListener, null);
    }

    /**
     * The one infoCall whose T is LoginResult, the class infoCall passes; every value goes in as
     * given, a null extra included, since HashMap takes null.
     */
    public ApiRequest<LoginResult> thirdPartyLogin(int platformType, String token, String accountId, String extra,
                                                   final ApiRequest.ResponseListener<LoginResult> listener,
                                                   Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("platformType", platformType);
        params.put("token", token);
        params.put("accountId", accountId);
        params.put("extra", extra);
        return infoCall("thirdPartyLogin", params, listener, errorListener);
    }

    /**
     * Skips infoCall: the answer is asked for as a raw Map and nothing is stored, even on code 0.
     */
    public ApiRequest<Map> forgetPassword(String email, String captcha, ApiRequest.ResponseListener<Map> listener,
                                          Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("captcha", captcha);
        return new ApiRequest<>(new FormRequest(new ApiConfig(USER_URL, "forgetPassword", VERSION), params), Map.class,
                listener, errorListener, null);
    }

    /**
     * countryCode is sent alongside the nickname; a code-0 answer's info is then saved as a
     * sign-in's would be.
     */
    public ApiRequest<Object> changeNickname(String nickname, int countryCode, ApiRequest.ResponseListener<Object> listener,
                                             Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("countryCode", countryCode);
        return infoCall("changeNickname", params, listener, errorListener);
    }

    public ApiRequest<Object> updateCountry(String accountId, int countryId, ApiRequest.ResponseListener<Object> listener,
                                            Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("countryId", countryId);
        return infoCall("updateCountry", params, listener, errorListener);
    }

    public ApiRequest<Object> updateLanguage(String language, ApiRequest.ResponseListener<Object> listener,
                                             Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("language", language);
        return infoCall("updateLanguage", params, listener, errorListener);
    }

    /** Reads the user's info again (membership changes, edits made elsewhere). */
    public ApiRequest<Object> getUserInfo(ApiRequest.ResponseListener<Object> listener, Response.ErrorListener errorListener) {
        // No parameters, but the empty form still goes through infoCall, so a successful read
        // refreshes the stored info.
        return infoCall("getUserInfo", new HashMap<String, Object>(), listener, errorListener);
    }

    /**
     * The only call passing no answer type, and like forgetPassword it stores nothing; both
     * passwords go in the form as given.
     */
    public ApiRequest<Object> changePassword(String oldPassword, String password, ApiRequest.ResponseListener<Object> listener,
                                             Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("password", password);
        return new ApiRequest<>(new FormRequest(new ApiConfig(USER_URL, "changePassword", VERSION), params),
                listener, errorListener, null);
    }

    /** The platform types of the sign-in services linked to the account. */
    public ApiRequest<List<Integer>> getOAuthLinks(ApiRequest.ResponseListener<List<Integer>> listener,
                                                   Response.ErrorListener errorListener) {
        // The anonymous TypeToken subclass keeps List<Integer> past erasure, so the element type
        // is known when the answer is read.
        return new ApiRequest<>(new FormRequest(new ApiConfig(USER_URL, "getOAuthLinks", VERSION), new HashMap<String, Object>()),
                new TypeToken<List<Integer>>() { }.getType(), listener, errorListener, null);
    }

    /** Links the identity a sign-in service gave (unlinks the service when credential is null and type given). */
    public ApiRequest<List<Integer>> linkOAuth(int platformType, OAuthCredential credential,
                                               ApiRequest.ResponseListener<List<Integer>> listener, Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("platformType", platformType);
        // A null credential sends only platformType and switches the action to unlinkOAuth:
        // linkOAuth(2, null, ...) sends {platformType=2} to unlinkOAuth; both actions expect a
        // List<Integer> answer.
        if (credential != null) {
            params.put("token", credential.token);
            params.put("accountId", credential.accountId);
        }
        return new ApiRequest<>(new FormRequest(new ApiConfig(USER_URL, credential != null ? "linkOAuth" : "unlinkOAuth", VERSION), params),
                new TypeToken<List<Integer>>() { }.getType(), listener, errorListener, null);
    }

    /** The messages of the message centre, newest first. */
    public ApiRequest<List<Message>> getMessages(ApiRequest.ResponseListener<List<Message>> listener,
                                                 Response.ErrorListener errorListener) {
        // Same empty-form and TypeToken pattern as getOAuthLinks, with List<Message> as the
        // element type.
        return new ApiRequest<>(new FormRequest(new ApiConfig(USER_URL, "getMessages", VERSION), new HashMap<String, Object>()),
                new TypeToken<List<Message>>() { }.getType(), listener, errorListener, null);
    }
}
