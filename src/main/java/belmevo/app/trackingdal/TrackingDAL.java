package belmevo.app.trackingdal;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;
import belmevo.app.fundamental.Tools.realm.RealmConfigHolder;
import androidx.lifecycle.Lifecycle;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The tracked numbers in Realm. Reads give detached copies, newest update first; a changed copy
 * is written back with save or update. After each write the change observable fires on the main
 * thread. Several callers name the same operation differently; those names delegate.
 */
public class TrackingDAL {
    private final Realm realm;
    /** The store as live query results: a subscriber gets the current store at once, then every change. */
    private final LifecycleSubject<TrackingDAL> changes = new LifecycleSubject<TrackingDAL>() {
        @Override
        public LifecycleSubscription subscribeValue(Lifecycle lifecycle, LifecycleCallback<TrackingDAL> callback) {
            LifecycleSubscription subscription = super.subscribeValue(lifecycle, callback);
            callback.call(TrackingDAL.this);
            return subscription;
        }
    };
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TrackingDAL() {
        this(RealmConfigHolder.getRealmConfig());
    }

    public TrackingDAL(RealmConfiguration config) {
        realm = Realm.getInstance(config);
    }

    // region reads

    public TrackingDALModel getTracking(String trackNo) {
        if (trackNo == null) {
            return null;
        }
        TrackingDALModel model = realm.where(TrackingDALModel.class).equalTo("trackNo", trackNo).findFirst();
        return model == null ? null : realm.copyFromRealm(Collections.singletonList(model)).get(0);
    }

    public TrackingDALModel getByTrackNo(String trackNo) {
        return getTracking(trackNo);
    }

    public TrackingDALModel getModelByTrackNo(String trackNo) {
        return getTracking(trackNo);
    }

    public TrackingDALModel findByTrackNo(String trackNo) {
        return getTracking(trackNo);
    }

    public TrackingDALModel findTrack(String trackNo) {
        return getTracking(trackNo);
    }

    /** The stored ones among the numbers, newest update first; null numbers give an empty list. */
    public List<TrackingDALModel> getTrackings(Collection<String> trackNos) {
        if (trackNos == null || trackNos.isEmpty()) {
            return new ArrayList<>();
        }
        return toList(newestFirst().in("trackNo", trackNos.toArray(new String[0])).findAll());
    }

    public List<TrackingDALModel> findByNos(Collection<String> trackNos) {
        return getTrackings(trackNos);
    }

    public List<TrackingDALModel> findByTrackNos(Collection<String> trackNos) {
        return getTrackings(trackNos);
    }

    public List<TrackingDALModel> getModelListByTrackNoList(Collection<String> trackNos) {
        return getTrackings(trackNos);
    }

    public List<TrackingDALModel> getTrackings() {
        return toList(newestFirst().findAll());
    }

    public List<TrackingDALModel> getAll() {
        return getTrackings();
    }

    public List<TrackingDALModel> getAllTracks() {
        return getTrackings();
    }

    public List<TrackingDALModel> getActiveTrackings() {
        return toList(newestFirst().equalTo("archived", false).findAll());
    }

    public List<TrackingDALModel> getActiveTracks() {
        return getActiveTrackings();
    }

    public List<TrackingDALModel> getActiveModels() {
        return getActiveTrackings();
    }

    public List<TrackingDALModel> getArchivedTrackings() {
        return toList(newestFirst().equalTo("archived", true).findAll());
    }

    public List<TrackingDALModel> getArchivedTracks() {
        return getArchivedTrackings();
    }

    public List<TrackingDALModel> getArchivedModels() {
        return getArchivedTrackings();
    }

    private io.realm.RealmQuery<TrackingDALModel> newestFirst() {
        return realm.where(TrackingDALModel.class).sort("latestUpdateTime", Sort.DESCENDING);
    }

    /** Detached copies of query results (a transaction's results are the stored objects). */
    public List<TrackingDALModel> toList(RealmResults<TrackingDALModel> results) {
        return realm.copyFromRealm(results);
    }

    // endregion

    // region writes

    /** Stores the model (replacing the one with its number) and gives back the stored state. */
    public TrackingDALModel save(TrackingDALModel model) {
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(model));
        notifyChanged();
        return getTracking(model.getTrackNo());
    }

    public void save(TrackingDALModel... models) {
        saveAll(models);
    }

    public void saveAll(RealmModel[] models) {
        realm.executeTransaction(r -> {
            for (RealmModel model : models) {
                r.copyToRealmOrUpdate(model);
            }
        });
        notifyChanged();
    }

    public void update(TrackingDALModel[] models) {
        saveAll(models);
    }

    public void delete(TrackingDALModel... models) {
        realm.executeTransaction(r -> {
            for (TrackingDALModel model : models) {
                TrackingDALModel stored = r.where(TrackingDALModel.class).equalTo("trackNo", model.getTrackNo()).findFirst();
                if (stored != null) {
                    RealmObject.deleteFromRealm(stored);
                }
            }
        });
        notifyChanged();
    }

    /** Runs the transaction on the stored objects under the store's lock (the search reads through it). */
    public void executeTransaction(Realm.Transaction transaction) {
        realm.executeTransaction(transaction);
    }

    // endregion

    // region change notices

    public LifecycleObservable<TrackingDAL> getDataObservable() {
        return changes;
    }

    public LifecycleObservable<TrackingDAL> getRealmObservable() {
        return changes;
    }

    public LifecycleObservable<TrackingDAL> getObservable() {
        return changes;
    }

    public LifecycleObservable<TrackingDAL> changes() {
        return changes;
    }

    private void notifyChanged() {
        mainHandler.post(() -> changes.onNext(this));
    }

    // endregion
}
