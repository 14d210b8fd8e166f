package belmevo.app.kit.arch.viewmodel;

import androidx.databinding.ObservableField;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.ui.user.core.AppContainer;

/**
 * A screen model that talks to the server through one request at a time: load(code) queues the request
 * createRequest(code) builds and keeps it in sessionToken until the subclass's listener clears it.
 */
public abstract class BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    /** The request in flight, or null. */
    public final ObservableField<ApiRequest> sessionToken = new ObservableField<>();
    /** The request in flight, under the names other screens use. */
    public final ObservableField<ApiRequest> loading = sessionToken;
    public final ObservableField<ApiRequest> progressMessage = sessionToken;

    public abstract ApiRequest createRequest(int requestCode);

    public void load(int requestCode) {
        ApiRequest request = createRequest(requestCode);
        if (request != null) {
            sessionToken.set(request);
            AppContainer.getInstance().getRequestManager().add(request);
        }
    }

    public void sendRequest(int requestCode) {
        load(requestCode);
    }
}
