package belmevo.app.data.user;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.api.user.UserApi;
import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;

/**
 * The session: whether a user is signed in and with what result, signing out (here and on the server),
 * and sending the user's settings (push, account sync) to the server.
 */
public class LoginStatus {
    static final String USER_URL = "https://user.parcels.example/api/user";
    static final String ACCOUNT_URL = "https://user.parcels.example/api/account";

    private final AccountManager accountManager;
    private final UserSettings settings;
    private final RequestQueueManager queue;
    private final UserApi userApi;

    public LoginStatus(AccountManager accountManager, UserSettings settings, RequestQueueManager queue, UserApi userApi) {
        this.accountManager = accountManager;
        this.settings = settings;
        this.queue = queue;
        this.userApi = userApi;
    }

    /** Reads the signed-in user's info (membership included) from the server again. */
    public void refresh() {
        if (isLoggedIn()) {
            queue.add(userApi.getUserInfo(response -> { }, error -> { }));
        }
    }

    public boolean isLoggedIn() {
        return accountManager.isLoggedIn();
    }

    /** The signed-in user's info (its membership under getInfo()), or null. */
    public UserInfo getLoginResult() {
        return accountManager.getUserInfo();
    }

    public void logout() {
        queue.add(new ApiRequest<Object>(new FormRequest(new ApiConfig(ACCOUNT_URL, "logOut", "v1"),
                new HashMap<String, Object>()), response -> { }, error -> { }, null));
        accountManager.clear();
    }

    /** Sends the push and sync switches; a sent sync change is no longer pending. */
    public void uploadSettings() {
        if (!isLoggedIn()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pushEnabled", settings.isPushEnabled());
        params.put("syncDisabled", settings.isSyncDisabled());
        Response.ErrorListener ignore = error -> { };
        queue.add(new ApiRequest<Object>(new FormRequest(new ApiConfig(USER_URL, "uploadSettings", "v1"), params),
                response -> {
                    if (response.getCode() == 0) {
                        settings.setSyncDisabledPending(false);
                    }
                }, ignore, null));
    }
}
