/*
 * Drives third-party login on the entrance screen. It registers with the OAuth manager for result
 * events, turns a successful OAuth credential into a backend login request, and reports the
 * outcome as navigation or message events. The request is queued on the request manager and held
 * in pendingRequest, which the activity's result handler observes; a cancel result for request
 * code 20003 cancels it. The clickable flag shared with ThirdPartyLoginBinder is reset on resume
 * and on each valid OAuth result. isLoading is raised after a backend response so that
 * EntranceItemBinder signs out of the OAuth manager.
 */
package belmevo.app.ui.user.userentrance.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.api.user.LoginResult;
import belmevo.app.api.user.UserApi;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.index.resource.ErrorMessageTemplates;
import belmevo.app.oauth.OAuthCredential;
import belmevo.app.oauth.OAuthManager;
import belmevo.app.oauth.OAuthResultEvent;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class UserEntranceViewModel extends MVVMViewModel {
    private AppContainer session = AppContainer.getInstance();
    /**
     * Registered with in onCreate and unregistered in onDestroy; while registered,
     * OAuthResultEvent reaches onEventMainThread.
     */
    private OAuthManager eventBus = session.getOAuthManager();
    /**
     * Holds a successful OAuth credential only long enough for requestLogin to read it, then is
     * cleared.
     */
    private OAuthCredential pendingLoginInfo;
    private boolean isClickable = true;
    public ObservableField<ApiRequest> pendingRequest = new ObservableField<>();
    /**
     * Starts false, is set true after each backend response, and is reset to false by
     * EntranceItemBinder.
     */
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);

    /**
     * Cancels any login the OAuth manager has under way and re-enables the platform buttons; runs
     * on every resume and after a cancelled pending request.
     */
    private void reset() {
        eventBus.cancelLogin();
        setClickable(true);
    }

    private void requestLogin() {
        // With no credential held, no request is sent.
        if (pendingLoginInfo != null) {
            UserApi backAPI = session.getUserApi();
            ApiRequest request = backAPI.thirdPartyLogin(pendingLoginInfo.platformType, pendingLoginInfo.token, pendingLoginInfo.accountId, pendingLoginInfo.extra,
                    new ApiRequest.ResponseListener<LoginResult>() {
                        @Override
                        public void onResponse(ApiResponse<LoginResult> response) {
                            // Cleared before the result is handled, so the result handler no
                            // longer sees a pending request.
                            pendingRequest.set(null);
                            // Code 0 sends event 5. Any code other than 0 and -10010503 shows the
                            // server's error message.
                            if (response.getCode() == 0) {
                                navigationEvent.send(5);
                            } else if (response.getCode() == -10010503) {
                                // account not registered yet: continue on the sign-up page
                                navigationEvent.sendWithData(20002, true);
                            } else {
                                messageEvent.show(UserUtils.getResponseErrorMessage(response));
                            }
                            // Raised for every response code, including errors; the network-error
                            // path below leaves it unchanged.
                            isLoading.set(true);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pendingRequest.set(null);
                            messageEvent.showNetworkError();
                        }
                    });
            // Enqueued before it is published, so pendingRequest only holds a request that is
            // already queued.
            session.getRequestManager().enqueue(request);
            pendingRequest.set(request);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // An already logged-in user gets event 5 at once; registration below still happens.
        if (session.getAccountManager().isLoggedIn()) {
            navigationEvent.send(5);
        }
        // The check keeps the view model from being registered twice.
        if (!eventBus.isRegistered(UserEntranceViewModel.this))
            eventBus.register(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        reset();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        eventBus.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20003 is the request code the activity gives its ActivityResultHandler.
        if (requestCode == 20003) {
            // cancelled while the login request was pending
            if (resultCode == Activity.RESULT_CANCELED) {
                ApiRequest request = pendingRequest.get();
                if (request != null) {
                    request.cancel();
                }
                pendingRequest.set(null);
                reset();
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OAuthResultEvent event) {
        // Invalid events are dropped before the clickable flag changes, so the buttons stay
        // locked.
        if (!event.isValid()) return;
        setClickable(true);
        // Result 0 carries a credential for the backend login; result 1 and every other code show
        // the same message with code -10010502.
        if (event.getResultCode() == 0) {
            pendingLoginInfo = event.getCredential();
            requestLogin();
        } else if (event.getResultCode() == 1) {
            messageEvent.show(ErrorMessageTemplates.errorCode.format(String.valueOf(-10010502)));
            pendingRequest.set(null);
        } else {
            messageEvent.show(ErrorMessageTemplates.errorCode.format(String.valueOf(-10010502)));
            pendingRequest.set(null);
        }
        // Cleared after requestLogin has already built its request from the credential.
        pendingLoginInfo = null;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }
}
