/*
 * Turns the filter JSON kept in TrackSettings into a predicate over TrackingDALModel rows and
 * publishes it. getFilter builds the predicate lazily from settings on first use, while
 * updateFilter stores new JSON, rebuilds the predicate and emits it through filterSubject. Types 1
 * to 4 select unread, recent unread updates or the advanced tag/state/carrier match; any other or
 * missing type passes every row.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import com.google.gson.Gson;

import java.util.Date;

import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.filter.TrackQueryFilter;
import belmevo.app.ui.track.settings.TrackSettings;

public class TrackFilterManager {
    private final TrackSettings settings;
    private final LifecycleSubject<CollectionMapper.Filter<TrackingDALModel>> filterSubject = new LifecycleSubject<>();
    /**
     * Cached predicate; null only until the first getFilter or updateFilter call.
     */
    private CollectionMapper.Filter<TrackingDALModel> filter = null;

    public TrackFilterManager(TrackSettings settings) {
        this.settings = settings;
    }

    public CollectionMapper.Filter<TrackingDALModel> getFilter() {
        // Settings are read only while no filter exists, so later changes to the stored JSON take
        // effect only through updateFilter.
        if (filter == null) {
            updateFilter(settings.getFilterJson());
        }
        return filter;
    }

    public LifecycleObservable<CollectionMapper.Filter<TrackingDALModel>> getFilterObservable() {
        return filterSubject.observable;
    }

    public void updateFilter(String filterJson) {
        // The JSON is saved before parsing, so settings hold it even if parsing throws.
        settings.setFilterJson(filterJson);
        Gson gson = new Gson();
        final TrackQueryFilter query = gson.fromJson(filterJson, TrackQueryFilter.class);
        // A null query or a null type both fall back to 0, the pass-all default.
        int type = query != null && query.getType() != null ? query.getType() : 0;
        CollectionMapper.Filter<TrackingDALModel> filter;
        switch (type) {
            // 高级筛选：标签、包裹状态、运输商
            case 4:
                filter = new CollectionMapper.Filter<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel rel) {
                        // Each criterion passes when it is null or equal, and all three must pass.
                        // For example, category 2 and carrier 100 accept a row with tag 2 whose
                        // second carrier is 100, whatever its package state.
                        boolean tagTest = query.getCategory() == null
                                || query.getCategory().equals(rel.getTagType());
                        boolean packageStateTest = query.getPackageStatus() == null
                                || query.getPackageStatus().equals(rel.getPackageState());
                        boolean carrierTest = query.getCarrier() == null
                                || query.getCarrier().equals(rel.getFirstCarrier())
                                || query.getCarrier().equals(rel.getSecondCarrier());
                        return tagTest && packageStateTest && carrierTest;
                    }
                };
                break;

            // 未读
            case 1:
                filter = new CollectionMapper.Filter<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel rel) {
                        return !rel.getHadRead();
                    }
                };
                break;

            // 24小时内有未读更新
            case 2:
                // The time is taken once when the filter is built, so the 24-hour window
                // (86,400,000 ms) is measured from that moment, not from when test runs.
                final long currentTime = System.currentTimeMillis();
                filter = new CollectionMapper.Filter<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel rel) {
                        Date date = rel.getLatestUnreadTrackTime();
                        // Rows without an unread time, or with one later than the captured time,
                        // are rejected.
                        return date != null && currentTime >= date.getTime()
                                && currentTime - date.getTime() <= 24 * 60 * 60 * 1000L;
                    }
                };
                break;

            // 3天内有未读更新
            case 3:
                // Same check as type 2 with a three-day window of 259,200,000 ms.
                final long currentTimeMS = System.currentTimeMillis();
                filter = new CollectionMapper.Filter<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel rel) {
                        Date date = rel.getLatestUnreadTrackTime();
                        return date != null && currentTimeMS >= date.getTime()
                                && currentTimeMS - date.getTime() <= 3 * 24 * 60 * 60 * 1000L;
                    }
                };
                break;
            // Covers type 0 and any type not listed above.
            default:
                filter = new CollectionMapper.Filter<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel rel) {
                        return true;
                    }
                };
                break;
        }
        // The field is assigned before emitting, so an observer that calls getFilter during onNext
        // gets the new predicate.
        this.filter = filter;
        this.filterSubject.onNext(filter);
    }
}
