/*
 * Drives the screen where the user enters an email to track: sendCode submits email.get() through
 * the user repository and turns the reply into navigation or message events for the view.
 * pendingRequest holds the in-flight request so only one submission runs at a time, and every exit
 * path (success, error code, network failure, cancel, destroy) clears it. Some error codes lead to
 * a confirmation dialog; when its result comes back confirmed, onActivityResult sets
 * verificationDone and calls sendCode again. email and verificationDone are annotated as
 * instance-state fields.
 */
package belmevo.app.ui.user.page.usercenter.trackemailinput.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.domain.user.service.UserRepository;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class UserTrackEmailInputViewModel extends MVVMViewModel {

    /**
     * Holds the ApiRequest currently in flight, or null when idle; it is typed Object, so
     * cancelRequest casts it back.
     */
    public final ObservableField<Object> pendingRequest = new ObservableField<>();
    private final UserRepository userRepository;
    private final RequestQueueManager requestQueue;
    @InstanceUtils.InstanceStateField
    public final YQObservableString email = new YQObservableString("");
    @InstanceUtils.InstanceStateField
    private boolean verificationDone = false;
    private final ErrorMessageFormatter errorMessages;

    /**
     * All three dependencies come from the AppContainer singleton rather than from constructor
     * arguments.
     */
    public UserTrackEmailInputViewModel() {
        AppContainer container = AppContainer.getInstance();
        userRepository = container.getUserRepository();
        requestQueue = container.getRequestQueue();
        errorMessages = container.getErrorMessageFormatter();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Cancelling the queued Volley request keeps its listeners from running after the view
        // model is destroyed.
        cancelRequest();
    }

    @Override
    public void onActivityResult(int requestId, int resultCode, Intent data) {
        super.onActivityResult(requestId, resultCode, data);
        switch (requestId) {
            case 20003:
                cancelRequest();
                break;
            case 20001:
                // -1 is Activity.RESULT_OK; only a successful result for request 20001 is
                // forwarded, as navigation code 20002.
                if (resultCode == -1) {
                    navigationEvent.set(new NavigationEvent2(20002));
                }
                break;
            case 10005:
                if (resultCode == -1) {
                    // data is read only on RESULT_OK, and only an ACTION_TYPE of 1 triggers the
                    // resend, which now passes true as the verification flag.
                    int type = data.getIntExtra("ACTION_TYPE", -1);
                    if (type == 1) {
                        verificationDone = true;
                        sendCode();
                    }
                }
                break;
        }
    }

    public void cancelRequest() {
        // Leaves an absent or already-cancelled request alone, but always resets the field so a
        // later sendCode is not blocked.
        ApiRequest request = (ApiRequest) pendingRequest.get();
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
        pendingRequest.set(null);
    }

    public void sendCode() {
        // A request already in flight makes this a no-op, so repeated taps send at most one
        // request at a time.
        if (pendingRequest.get() != null) {
            return;
        }
        ApiRequest request = userRepository.addTrackEmail(email.get(), verificationDone, new ApiRequest.ResponseListener<Map>() {
            @Override
            public void onResponse(ApiResponse<Map> response) {
                pendingRequest.set(null);
                int errorCode = response.getCode();
                // Code 0 is success, and navigation 20001 carries the submitted email as its data.
                if (errorCode == 0) {
                    navigationEvent.set(new NavigationEvent2(20001, email.get()));
                } else {
                    String errorMessage = errorMessages.format(errorCode, response.getMessage(), response.getData());
                    // These codes ask the user to confirm before the request is sent again
                    if (errorCode == -11010406 || errorCode == -11010407) {
                        // These keys make up the dialog request emitted as navigation 10005; a
                        // null formatted message becomes an empty string, and CONTEXT is an empty
                        // Bundle.
                        Map<String, Object> params = new HashMap<>();
                        params.put("TITLE", AppSettings.dialogTitle.getText());
                        params.put("MESSAGE", errorMessage == null ? "" : errorMessage);
                        params.put("POSITIVE_TEXT", AppPreferences.proceedText.getText());
                        params.put("NEGATIVE_TEXT", AppSettings.negativeText.getText());
                        params.put("CONTEXT", new Bundle());
                        navigationEvent.set(new NavigationEvent2(10005, params));
                    } else {
                        messageEvent.set(errorMessage);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure clears the pending slot so the user can retry, and it shows
                // a generic network message instead of a server one.
                pendingRequest.set(null);
                messageEvent.set(CommonMessages.networkError.getText());
            }
        });
        requestQueue.add(request);
        // The request is recorded after being queued, and both listeners reset this field to null
        // when they fire.
        pendingRequest.set(request);
    }
}
