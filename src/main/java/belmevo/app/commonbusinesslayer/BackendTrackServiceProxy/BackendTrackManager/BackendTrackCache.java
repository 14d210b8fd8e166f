/*
 * Keeps the tracking numbers sent to the tracking backend that have no answer yet, queries them,
 * and writes the answers into the tracking store. Every way in (putTrack, addTracks, queryTracks,
 * updateModels, refresh) ends in putTracks. putTracks records the numbers, emits the pending
 * snapshot and sends one queryTracks request for the batch. Each answer is stored row by row, or
 * the batch is marked failed, and done then drops the batch from the pending map. Three subjects
 * report the pending map, the query state and the account's subscription map. Map reads and writes
 * happen under the object's lock, and emissions happen outside it.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.TrackApi;
import belmevo.app.commonbusinesslayer.carrier.Carrier;
import belmevo.app.commonbusinesslayer.carrier.CarrierManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * The numbers handed to the tracking backend and not answered yet. Each batch put here is queried at once
 * (/api/track queryTracks); the answers are written into the tracking store and the numbers leave the cache.
 */
public class BackendTrackCache {
    private static final String TAG = "BackendTrackCache";
    /** trackRet when the collector could not be reached. */
    private static final int RET_COLLECTOR_FAILED = -999;
    private static final Gson GSON = new Gson();

    private final TrackingDAL trackingDal;
    private final RequestQueueManager queue;
    private final CarrierManager carriers;
    /**
     * Pending numbers keyed by number, in first-put order. Putting a number again replaces its
     * carriers but keeps its place, and done compares the stored value to tell which request it
     * belongs to.
     */
    private final Map<String, BackendTrackInfo> tracks = new LinkedHashMap<>();
    /**
     * Number to remote id; setSubscriptions replaces it as a whole.
     */
    private final Map<String, String> subscriptions = new HashMap<>();
    private final LifecycleSubject<Map<String, BackendTrackInfo>> cacheSubject = new LifecycleSubject<>();
    private final LifecycleSubject<DataReadyEvent> querySubject = new LifecycleSubject<>();
    private final LifecycleSubject<Map<String, String>> subscriptionSubject = new LifecycleSubject<>();

    public BackendTrackCache(TrackingDAL trackingDal, RequestQueueManager queue, CarrierManager carriers) {
        this.carriers = carriers;
        this.trackingDal = trackingDal;
        this.queue = queue;
    }

    /** The numbers waiting for an answer, by number. */
    public synchronized Map<String, BackendTrackInfo> getTracks() {
        // A copy taken under the lock, so callers and observers never see the live map change and
        // cannot change it.
        return Collections.unmodifiableMap(new LinkedHashMap<>(tracks));
    }

    public Map<String, BackendTrackInfo> getTrackingModels() {
        return getTracks();
    }

    /** Emits the pending numbers each time they change. */
    public LifecycleObservable<Map<String, BackendTrackInfo>> getObservable() {
        return cacheSubject.observable;
    }

    public LifecycleObservable<Map<String, BackendTrackInfo>> getCacheObservable() {
        return cacheSubject.observable;
    }

    /** Emits a DataReadyEvent when a query starts (1), is stored (0) or fails (-1). */
    public LifecycleObservable<DataReadyEvent> getQueryObservable() {
        return querySubject.observable;
    }

    /** The numbers registered with the account (number to remote id). */
    public synchronized Map<String, String> getSubscriptionMap() {
        return Collections.unmodifiableMap(new HashMap<>(subscriptions));
    }

    public LifecycleObservable<Map<String, String>> subscriptionChanges() {
        return subscriptionSubject.observable;
    }

    /**
     * Replaces every entry rather than merging. The emitted map is a fresh copy taken after the
     * lock is released.
     */
    public void setSubscriptions(Map<String, String> byTrackNo) {
        synchronized (this) {
            subscriptions.clear();
            subscriptions.putAll(byTrackNo);
        }
        subscriptionSubject.onNext(getSubscriptionMap());
    }

    public void putTrack(BackendTrackInfo info) {
        putTracks(Collections.singleton(info));
    }

    public void addTracks(Set<BackendTrackInfo> infos) {
        putTracks(infos);
    }

    public void queryTracks(Set<BackendTrackInfo> infos) {
        putTracks(infos);
    }

    /** Queries the stored numbers again with the carriers they have. */
    public void updateModels(List<TrackingDALModel> models) {
        // Builds the requests from the carriers already stored on each row, so a number is queried
        // again with the carrier it was last resolved to.
        List<BackendTrackInfo> infos = new ArrayList<>();
        for (TrackingDALModel m : models) {
            infos.add(new BackendTrackInfo(m.getTrackNo(), m.getFirstCarrier(), m.getSecondCarrier()));
        }
        putTracks(infos);
    }

    /**
     * Numbers with no stored row are skipped. If none are found, putTracks returns without sending
     * a request.
     */
    public void refresh(Collection<String> trackNos) {
        List<TrackingDALModel> models = new ArrayList<>();
        for (String trackNo : trackNos) {
            TrackingDALModel model = trackingDal.getTracking(trackNo);
            if (model != null) {
                models.add(model);
            }
        }
        updateModels(models);
    }

    public void putTracks(Collection<BackendTrackInfo> infos) {
        // A null or empty batch sends nothing and emits nothing.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        synchronized (this) {
            for (BackendTrackInfo info : infos) {
                // A number that is already pending is still sent again; the newer entry decides
                // which answer clears it.
                tracks.put(info.getTrackNo(), info);
            }
        }
        cacheSubject.onNext(getTracks());
        // The list is copied so the callbacks keep their own batch whatever the caller later does
        // with its collection.
        send(new ArrayList<>(infos));
    }

    /** Drops a number waiting for its answer; a late answer is still stored. */
    public void removeTrack(String trackNo) {
        synchronized (this) {
            tracks.remove(trackNo);
        }
        cacheSubject.onNext(getTracks());
    }

    private void send(final List<BackendTrackInfo> infos) {
        List<Map<String, Object>> numbers = new ArrayList<>();
        for (BackendTrackInfo info : infos) {
            Map<String, Object> number = new HashMap<>();
            number.put("trackNo", info.getTrackNo());
            number.put("carrier", info.getFirstCarrier());
            number.put("secondCarrier", info.getSecondCarrier());
            numbers.add(number);
        }
        // State 1 goes out before the request is queued, so listeners see the start ahead of any
        // answer.
        querySubject.onNext(new DataReadyEvent(1));
        queue.add(TrackApi.<JsonObject>request("queryTracks", Collections.singletonMap("numbers", numbers), JsonObject.class,
                response -> {
                    // Only code 0 with data counts as an answer: each entry of data.list is
                    // stored, then the whole batch is finished with state 0. Any other code, and a
                    // network error, take the failed path instead.
                    if (response.getCode() == 0 && response.getData() != null) {
                        for (JsonElement e : response.getData().getAsJsonArray("list")) {
                            store(e.getAsJsonObject());
                        }
                        done(infos, 0);
                    } else {
                        Logger.warn(TAG, "query refused: %s %s", response.getCode(), response.getMessage());
                        failed(infos);
                    }
                },
                error -> {
                    Logger.warn(TAG, "query failed: %s", error);
                    failed(infos);
                }));
    }

    /** Writes one answer into the stored row; a changed latest event marks the row unread. */
    private void store(JsonObject result) {
        // Answers are matched to stored rows by number. An answer for a number with no stored row
        // is dropped.
        String trackNo = result.get("trackNo").getAsString();
        TrackingDALModel model = trackingDal.getTracking(trackNo);
        if (model == null) {
            return;
        }
        int ret = result.get("ret").getAsInt();
        model.setTrackRet(ret);
        // ret 1 carries a result. Any other ret clears the stored result and latest event, but
        // that ret is still saved.
        if (ret == 1) {
            JsonArray events = result.getAsJsonArray("events");
            int carrier = result.has("carrier") ? result.get("carrier").getAsInt() : 0;
            int state = result.has("packageState") ? result.get("packageState").getAsInt() : 0;
            // An answer without the carrier's country gets it from the carrier list.
            Carrier known = carriers.getCarrier(carrier);
            if (!result.has("carrierCountry") && known != null) {
                result.addProperty("carrierCountry", known.country);
            }
            TrackDetailDto detail = GSON.fromJson(result, TrackDetailDto.class);
            // The first event is the newest and is stored as its JSON; an answer with no events
            // stores null.
            String latest = events.size() == 0 ? null : GSON.toJson(events.get(0));
            // A row turns unread only when a non-null newest event differs from the stored one.
            // The same event again, or an empty event list, leaves the read flag and unread time
            // alone.
            if (!TextUtils.equals(latest, model.getLatestEvent()) && latest != null) {
                model.setHadRead(false);
                model.setLatestUnreadTrackTime(new Date());
            }
            // the answer is for the carrier asked (a changed carrier) or the one the server found
            if (carrier != 0) {
                model.setFirstCarrier(carrier);
            }
            model.setPackageState(state);
            model.setLatestEvent(latest);
            model.setTrackResult(GSON.toJson(detail));
        } else {
            model.setTrackResult(null);
            model.setLatestEvent(null);
        }
        trackingDal.save(model);
    }

    private void failed(List<BackendTrackInfo> infos) {
        for (BackendTrackInfo info : infos) {
            TrackingDALModel model = trackingDal.getTracking(info.getTrackNo());
            // Only a row with no ret yet, or with -1000, gets the collector-failed code; a row
            // holding an earlier backend ret keeps it.
            if (model != null && (model.getTrackRet() == null || model.getTrackRet() == -1000)) {
                model.setTrackRet(RET_COLLECTOR_FAILED);
                trackingDal.save(model);
            }
        }
        done(infos, -1);
    }

    private void done(List<BackendTrackInfo> infos, int state) {
        synchronized (this) {
            for (BackendTrackInfo info : infos) {
                // Removes a number only if its pending entry is still this request. For example, X
                // is put with carriers 0/0, then with 100/0 before the first answer comes back.
                // The first batch's done finds 100/0 and leaves X pending, and only the second
                // answer clears it.
                if (info.equals(tracks.get(info.getTrackNo()))) {
                    tracks.remove(info.getTrackNo());
                }
            }
        }
        // The pending snapshot is emitted before the query state, so listeners of the pending map
        // are updated before query-state listeners react.
        cacheSubject.onNext(getTracks());
        querySubject.onNext(new DataReadyEvent(state));
    }
}
