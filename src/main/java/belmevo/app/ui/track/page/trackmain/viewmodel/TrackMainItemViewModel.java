/*
 * Per-track-number view model for one row of the main track list. The tracking model and its extra
 * info are loaded lazily through CacheField and invalidated by change streams observed with the
 * main view model's lifecycle owner. The subscribed flag follows the backend subscription map.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import androidx.databinding.ObservableField;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache;
import belmevo.app.commonbusinesslayer.tracking.repository.TrackingRepository;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.CacheField;
import belmevo.app.ui.track.component.TrackComponent;

/**
 * 一个TrackMainItemViewModel的实例，是对应一个运单的跟踪信息的。
 */
public class TrackMainItemViewModel {
    private final TrackingDAL trackingDal;
    private final BackendTrackCache backendTrackManager;
    public final ObservableField<Boolean> subscribed;
    public final String trackNumber;
    public final TrackMainViewModel mainViewModel;
    public final CacheField<TrackingDALModel> trackingModel;
    public final CacheField<Map<String, String>> extraInfo;
    private final TrackingRepository trackInfoMapper;
    private final TrackComponent app;
    private final Set<LifecycleObservable.LifecycleSubscription> subscriptions = new HashSet<>();

    TrackMainItemViewModel(String trackNumber, TrackMainViewModel mainViewModel) {
        this.app = TrackComponent.get();
        this.trackingDal = app.getTrackingDal();
        this.backendTrackManager = app.getBackendTrackCache();
        this.trackInfoMapper = app.getTrackingRepository();
        this.subscribed = new ObservableField<>();
        // Looks the track up by number when first read after creation or invalidation; load reads
        // the trackNumber field at call time, so it relies on that field being set by then.
        this.trackingModel = new CacheField<TrackingDALModel>() {
            @Override
            protected TrackingDALModel load() {
                return TrackMainItemViewModel.this.trackingDal.findTrack(TrackMainItemViewModel.this.trackNumber);
            }
        };
        this.extraInfo = new CacheField<Map<String, String>>() {
            @Override
            protected Map<String, String> load() {
                // Derived from trackingModel, and null when the DAL has no track for this number.
                return trackingModel.get() == null ? null : TrackMainItemViewModel.this.trackInfoMapper.buildExtraInfo(trackingModel.get());
            }
        };
        this.trackNumber = trackNumber;
        this.mainViewModel = mainViewModel;

        // 联动更新状态
        subscriptions.add(trackingDal.changes().observe(mainViewModel.getLifecycleOwner(), new Runnable() {
            @Override
            public void run() {
                // Any change in the DAL invalidates this item, not only changes to its own track
                // number. extraInfo is invalidated as well, since it is derived from the model.
                trackingModel.invalidate();
                extraInfo.invalidate();
            }
        }));
        // subscribed is true when the backend subscription map has an entry for this track number
        // and false otherwise.
        subscriptions.add(backendTrackManager.subscriptionChanges().observe(mainViewModel.getLifecycleOwner(), new Runnable() {
            @Override
            public void run() {
                subscribed.set(backendTrackManager.getSubscriptionMap().get(trackNumber) != null);
            }
        }));
        // Extra-info changes only rebuild the derived map; the cached tracking model is kept.
        subscriptions.add(trackInfoMapper.extraInfoChanges().observe(mainViewModel.getLifecycleOwner(), new Runnable() {
            @Override
            public void run() {
                extraInfo.invalidate();
            }
        }));
    }
}
