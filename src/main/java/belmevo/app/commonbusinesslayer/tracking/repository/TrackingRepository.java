/*
 * Keeps, per tracking number, a map of translated event location lines, and asks the server for
 * new ones. translate checks for an existing map, a running request and the daily quota, then
 * queues the request. A good answer goes to stored, which builds and persists the map, and every
 * path ends in finished, which clears the running mark and posts a TrackingEvent. The translations
 * map and the running set are shared between callers and response callbacks, and are touched only
 * while holding this object's lock.
 */
package belmevo.app.commonbusinesslayer.tracking.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.TrackApi;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto.TrackEventDto;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.carrierlabel.EventLocationFormatter;

/**
 * The stored trackings and their translations. A translation (/api/track translate) is a map from each event's location
 * line of a number (EventLocationFormatter's, which looks it up) to that line in the asked language; it is kept per
 * number, and at most DAILY_LIMIT are asked a day.
 */
public class TrackingRepository {
    private static final String TAG = "TrackingRepository";
    static final int DAILY_LIMIT = 20;
    /**
     * Preference keys: the persisted translation maps as JSON, the day (yyyyMMdd) the counter
     * belongs to, and that day's count.
     */
    private static final String KEY_MAPS = "maps", KEY_DAY = "day", KEY_COUNT = "count";

    private final TrackingDAL trackingDal;
    private final RequestQueueManager queue;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private final Map<String, Map<String, String>> translations;
    private final Set<String> running = new HashSet<>();
    private final LifecycleSubject<TrackingEvent> events = new LifecycleSubject<>();

    public TrackingRepository(Context context, TrackingDAL trackingDal, RequestQueueManager queue) {
        this.trackingDal = trackingDal;
        this.queue = queue;
        this.preferences = context.getSharedPreferences("track_translations", Context.MODE_PRIVATE);
        // Gson returns null for a null string, so the first start begins with an empty map.
        Map<String, Map<String, String>> saved = gson.fromJson(preferences.getString(KEY_MAPS, null),
                new TypeToken<Map<String, Map<String, String>>>() {
                }.getType());
        translations = saved == null ? new HashMap<>() : saved;
    }

    public List<TrackingDALModel> getTrackings() {
        return trackingDal.getAll();
    }

    public LifecycleObservable<TrackingEvent> getEventObservable() {
        return events.observable;
    }

    public LifecycleObservable<TrackingEvent> extraInfoChanges() {
        return events.observable;
    }

    /** Tells every listener to read the trackings and translations again. */
    public void reload() {
        for (TrackingDALModel model : trackingDal.getAll()) {
            events.onNext(new TrackingEvent(model.getTrackNo(), 2));
        }
    }

    /** The translation of a number's texts (original to translated), or null when it has none. */
    public synchronized Map<String, String> getTrackInfoMap(TrackingDALModel model) {
        Map<String, String> map = model == null ? null : translations.get(model.getTrackNo());
        // Returns a copy, so callers can't change the stored map and need no lock to read it.
        return map == null ? null : new HashMap<>(map);
    }

    public Map<String, String> buildExtraInfo(TrackingDALModel model) {
        return getTrackInfoMap(model);
    }

    public Map<String, String> getDetails(TrackingDALModel model) {
        return getTrackInfoMap(model);
    }

    public Map<String, String> getTranslations(TrackingDALModel model) {
        return getTrackInfoMap(model);
    }

    /**
     * @return 1 a translation exists (the caller toggles it), 0 one was asked for, -1 the day's limit is reached,
     * -2 one is already being asked for this number
     */
    public synchronized int translate(TrackingDALModel model, String language) {
        final String trackNo = model.getTrackNo();
        // An existing map is checked first, so showing a translation again costs none of the day's
        // quota.
        if (translations.containsKey(trackNo)) {
            return 1;
        }
        if (running.contains(trackNo)) {
            return -2;
        }
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ENGLISH).format(new java.util.Date());
        // A stored day other than today resets the count. With 19 asked today, this call stores 20
        // and proceeds; the next call returns -1.
        int count = today.equals(preferences.getString(KEY_DAY, "")) ? preferences.getInt(KEY_COUNT, 0) : 0;
        if (count >= DAILY_LIMIT) {
            return -1;
        }
        // The quota is spent before the answer comes, so failed requests count too.
        preferences.edit().putString(KEY_DAY, today).putInt(KEY_COUNT, count + 1).apply();
        // The number stays marked as running until finished clears it; a second call in the
        // meantime returns -2.
        running.add(trackNo);
        Map<String, Object> params = new HashMap<>();
        params.put("trackNo", trackNo);
        params.put("language", language);
        queue.add(TrackApi.<JsonObject>request("translate", params, JsonObject.class, response -> {
            // Only code 0 with data counts as success; any other answer is posted as -1, the same
            // as a network error.
            if (response.getCode() == 0 && response.getData() != null) {
                stored(trackNo, model.getTrackResult(), response.getData());
            } else {
                finished(trackNo, -1);
            }
        }, error -> {
            Logger.warn(TAG, "translation failed: %s", error);
            finished(trackNo, -1);
        }));
        return 0;
    }

    /** Pairs each original event's location line with the translated event's at the same place. */
    private void stored(String trackNo, String originalJson, JsonObject translated) {
        Map<String, String> map = new HashMap<>();
        JsonObject original = originalJson == null ? null : gson.fromJson(originalJson, JsonObject.class);
        // When either side lacks events, the map stays empty but is still stored, so later
        // translate calls for this number return 1.
        if (original != null && original.has("events") && translated.has("events")) {
            int i = 0;
            for (JsonElement e : translated.getAsJsonArray("events")) {
                // Pairs events by index and stops at the shorter array: 5 translated and 3
                // original events give 3 pairs.
                if (i >= original.getAsJsonArray("events").size()) {
                    break;
                }
                TrackEventDto from = gson.fromJson(original.getAsJsonArray("events").get(i++), TrackEventDto.class);
                TrackEventDto to = gson.fromJson(e, TrackEventDto.class);
                // Events with the same original location line share one key, and the last pair
                // wins.
                map.put(EventLocationFormatter.formatLocation(from, null), EventLocationFormatter.formatLocation(to, null));
            }
        }
        // Parsing runs outside the lock; only the map update and the write of all maps as JSON
        // hold it.
        synchronized (this) {
            translations.put(trackNo, map);
            preferences.edit().putString(KEY_MAPS, gson.toJson(translations)).apply();
        }
        finished(trackNo, 1);
    }

    private void finished(String trackNo, int code) {
        synchronized (this) {
            running.remove(trackNo);
        }
        // Posted after the lock is released, with 1 when a map was stored or -1 when the request
        // failed.
        events.onNext(new TrackingEvent(trackNo, code));
    }
}
