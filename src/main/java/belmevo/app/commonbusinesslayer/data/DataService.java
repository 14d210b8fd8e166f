package belmevo.app.commonbusinesslayer.data;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonElement;

import java.util.Collections;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;
import belmevo.app.fundamental.analytics.Logger;

/**
 * Loads the deals configs from the config server into the DataStore: the route setting the deals
 * page needs, and the campaign entrances. Each load, answered or failed, is told to its observable.
 */
public class DataService {
    static final String CONFIG_URL = "https://www.parcel-service.example/api/config";
    static final String ROUTE = "route";
    static final String ENTRANCE = "entrance";
    static final String CAMPAIGN = "campaign";

    private final DataStore store;
    private final RequestQueueManager queue;
    private final LifecycleSubject<String> route = new LifecycleSubject<>();
    private String lastEntrance;
    /** A new subscriber gets the last loaded entrance config at once: the configs load at start, before a page subscribes. */
    private final LifecycleSubject<String> entrances = new LifecycleSubject<String>() {
        @Override
        public LifecycleSubscription subscribeValue(Lifecycle lifecycle, LifecycleCallback<String> callback) {
            LifecycleSubscription subscription = super.subscribeValue(lifecycle, callback);
            if (lastEntrance != null && lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.call(lastEntrance);
            }
            return subscription;
        }

        @Override
        public void onNext(String value) {
            lastEntrance = value;
            super.onNext(value);
        }
    };

    public DataService(DataStore store, RequestQueueManager queue) {
        this.store = store;
        this.queue = queue;
    }

    public LifecycleObservable<String> routeObservable() {
        return route.getObservable();
    }

    public LifecycleObservable<String> entranceObservable() {
        return entrances.getObservable();
    }

    public void requestRoute() {
        load(ROUTE, route);
    }

    /** Loads both entrances: the floating one and the popup campaign. */
    public void requestEntrances() {
        load(ENTRANCE, entrances);
        load(CAMPAIGN, entrances);
    }

    private void load(final String name, final LifecycleSubject<String> done) {
        FormRequest spec = new FormRequest(new ApiConfig(CONFIG_URL, null, null), Collections.singletonMap("name", name));
        queue.add(new ApiRequest<JsonElement>(spec, JsonElement.class, response -> {
            if (response.getCode() == 0 && response.getData() != null) {
                store.putConfig(name, response.getData().toString());
            } else {
                Logger.error("DataService", "config %s: %s %s", name, response.getCode(), response.getMessage());
            }
            done.onNext(name);
        }, error -> {
            Logger.error("DataService", "config %s: %s", name, error);
            done.onNext(name);
        }, null));
    }
}
