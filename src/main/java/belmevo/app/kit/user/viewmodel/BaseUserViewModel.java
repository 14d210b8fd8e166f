package belmevo.app.kit.user.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.kit.arch.viewmodel.ApiViewModel;

/**
 * The account screens' form model, under the names those screens use: pageTitle is the title,
 * pendingRequest the request in flight, sendRequest(code) sends (10086: fetches a verification picture).
 */
public abstract class BaseUserViewModel extends ApiViewModel {
    public final ObservableField<String> pageTitle = title;
    public final ObservableField<ApiRequest> pendingRequest = sessionToken;
    public final ObservableBoolean showVerificationView = verificationVisible;

    public void sendRequest(int requestCode) {
        load(requestCode);
    }
}
