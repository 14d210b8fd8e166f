/*
 * Syncs in two chained requests: registerTracks sends every stored number, and only on code 0 does
 * getTrackList follow. Its list updates the stored remote ids, adds missing numbers and fills the
 * track cache. Each branch of the response and error listeners ends in finish, and a signed-out
 * call posts directly, with state 1 or -1. Subscribers get each event by reflection first, then
 * the observable gets it.
 */
package belmevo.app.service.track.sync;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.TrackApi;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.service.track.sync.event.OrderStateChangedEvent;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * Syncs the stored numbers with the signed-in account: registers them (/api/track registerTracks, which gives each its
 * remote id) and brings in the account's numbers that are not stored here (/api/track getTrackList). The end of each sync
 * is told to the registered subscribers (their onEventMainThread(OrderStateChangedEvent)) and on the observable.
 */
public class EventRegistry {
    private static final String TAG = "EventRegistry";
    private final TrackingDAL trackingDal;
    private final RequestQueueManager queue;
    private final BackendTrackCache backendTrackCache;
    private final LoginCheck loginCheck;
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final LifecycleSubject<OrderStateChangedEvent> subject = new LifecycleSubject<>();
    /**
     * True from the first request until finish; while it is set, requestSync returns without
     * sending anything or posting an event.
     */
    private boolean syncing;

    public interface LoginCheck {
        boolean isLoggedIn();
    }

    public EventRegistry(TrackingDAL trackingDal, RequestQueueManager queue, BackendTrackCache backendTrackCache, LoginCheck loginCheck) {
        this.trackingDal = trackingDal;
        this.queue = queue;
        this.backendTrackCache = backendTrackCache;
        this.loginCheck = loginCheck;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public LifecycleObservable<OrderStateChangedEvent> getLifecycleObservable() {
        return subject.observable;
    }

    /** Starts a sync unless one is running; without a signed-in account it fails at once. */
    public void requestSync() {
        if (syncing) {
            return;
        }
        if (!loginCheck.isLoggedIn()) {
            // A signed-out call reports -1 at once and leaves syncing unset, so a later call can
            // still start a sync.
            post(new OrderStateChangedEvent(-1, null));
            return;
        }
        syncing = true;
        List<String> numbers = new ArrayList<>();
        // getAll returns archived numbers as well, so every stored number is registered.
        for (TrackingDALModel model : trackingDal.getAll()) {
            numbers.add(model.getTrackNo());
        }
        queue.add(TrackApi.<JsonObject>request("registerTracks", Collections.singletonMap("numbers", numbers), JsonObject.class,
                response -> {
                    if (response.getCode() != 0) {
                        Logger.warn(TAG, "register refused: %s", response.getMessage());
                        finish(-1, null);
                    } else {
                        list();
                    }
                }, error -> finish(-1, null)));
    }

    private void list() {
        queue.add(TrackApi.<JsonObject>request("getTrackList", null, JsonObject.class, response -> {
            // A refused or empty answer ends the sync as failed, with no store changes.
            if (response.getCode() != 0 || response.getData() == null) {
                finish(-1, null);
                return;
            }
            // The LinkedHashSet keeps the numbers in server order and drops a duplicate: the
            // second time a number appears, the first pass has already saved it, so it is found.
            Set<String> inserted = new LinkedHashSet<>();
            Map<String, String> ids = new HashMap<>();
            for (JsonElement e : response.getData().getAsJsonArray("list")) {
                JsonObject sub = e.getAsJsonObject();
                String trackNo = sub.get("trackNo").getAsString();
                String id = sub.get("id").getAsString();
                // For a repeated number, the later id wins in the map.
                ids.put(trackNo, id);
                TrackingDALModel model = trackingDal.getTracking(trackNo);
                if (model == null) {
                    model = new TrackingDALModel();
                    model.setTrackNo(trackNo);
                    inserted.add(trackNo);
                }
                // A new model has no id yet, so it is always saved; a stored one is written only
                // when its id changed, which avoids a store write and change notice for each
                // unchanged number.
                if (!id.equals(model.getTrackInfoID())) {
                    model.setTrackInfoID(id);
                    trackingDal.save(model);
                }
            }
            // The cache gets every listed number with its id, but it is refreshed only for the
            // numbers just added.
            backendTrackCache.setSubscriptions(ids);
            if (!inserted.isEmpty()) {
                backendTrackCache.refresh(inserted);
            }
            // Success is reported even when nothing was added, in which case the event's set is
            // empty.
            finish(1, inserted);
        }, error -> finish(-1, null)));
    }

    private void finish(int state, Set<String> inserted) {
        // syncing is cleared before the event goes out, so a subscriber may start the next sync
        // from its handler.
        syncing = false;
        post(new OrderStateChangedEvent(state, inserted));
    }

    private void post(OrderStateChangedEvent event) {
        // The copy-on-write list lets subscribers unregister during delivery. A subscriber lacking
        // a public onEventMainThread(OrderStateChangedEvent) is logged and skipped. post calls
        // subscribers on its own thread without switching.
        for (Object subscriber : subscribers) {
            try {
                Method method = subscriber.getClass().getMethod("onEventMainThread", OrderStateChangedEvent.class);
                method.invoke(subscriber, event);
            } catch (ReflectiveOperationException e) {
                Logger.error(TAG, "can't deliver to %s: %s", subscriber, e);
            }
        }
        subject.onNext(event);
    }
}
