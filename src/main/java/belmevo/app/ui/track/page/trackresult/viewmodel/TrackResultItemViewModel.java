/*
 * Backs one tracking number on the result page: it loads that number's stored record into
 * trackingModel and derives lazily computed views from it (backend query entry, translated info
 * map, special event codes, parsed track detail). Three subscriptions on the parent page's
 * lifecycle keep these views current. A change in the local store reloads the record and
 * invalidates the three views built from it. A backend cache change invalidates only the backend
 * entry, and a repository event invalidates only the info map. Actions (archive, activate, delete,
 * alias, refresh) write through the shared tracking store or post toast and navigation events on
 * the parent view model.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackInfo;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.commonbusinesslayer.tracking.repository.TrackingRepository;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.ErrorCodeText;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.utils.CacheField;
import belmevo.app.uikit.utils.navigation.NavigationEvent;

public class TrackResultItemViewModel {
    public static final String TAG = TrackResultItemViewModel.class.getName();
    private final TrackComponent trackModule = TrackComponent.getInstance();
    private final TrackingDAL trackingDataStore = trackModule.getTrackingDAL();
    private final BackendTrackCache backendTrackCache = trackModule.getBackendTrackCache();
    private final TrackingRepository trackingRepository = trackModule.getTrackingRepository();
    public final String trackNo;


    public final TrackResultViewModel parentViewModel;

    public TrackResultItemViewModel(TrackResultViewModel parentViewModel, String trackNo) {
        this.trackNo = trackNo;
        // Instance field initializers, including trackingModel and subscriptions declared further
        // down, run before this constructor body, so both are already non-null here.
        trackingModel.set(trackingDataStore.getTracking(trackNo));

        this.parentViewModel = parentViewModel;

        Lifecycle lifecycle = parentViewModel.getLifecycle();

        // 自己的物流信息更新
        subscriptions.add(trackingDataStore.getDataObservable().subscribe(lifecycle, () -> {
            trackingModel.set(trackingDataStore.getTracking(trackNo));

            trackInfoMap.invalidate();
            specialEvents.invalidate();
            trackResult.invalidate();
        }));

        // 本地 backend track 更新
        subscriptions.add(backendTrackCache.getCacheObservable().subscribe(lifecycle, () -> {
            backendTrackInfo.invalidate();
        }));

        subscriptions.add(trackingRepository.getEventObservable().subscribe(lifecycle, () -> {
            trackInfoMap.invalidate();
        }));
    }

    private final Set<LifecycleObservable.LifecycleSubscription> subscriptions = new HashSet<>();

    /**
     * 取消归档
     */
    public void activate() {
        // Works through a one-element list so the limit check and the batch save below treat this
        // number as a batch of size one.
        List<String> args = Collections.singletonList(this.trackNo);

        List<TrackingDALModel> activeTrackings = trackingDataStore.getActiveTrackings();
        int activeCount = activeTrackings.size();
        int max = trackModule.getLimitConfig().getMaxActiveCount();
        // Example: with max 50 and 50 active, 50 + 1 > 50, so allowCount is 0 and the message is
        // filled with {0}=50 and {1}=0; with 49 active the check passes. A negative allowCount is
        // clamped to 0 for the message.
        if (activeCount + args.size() > max) {
            int allowCount = max - activeCount;
            parentViewModel.toast.post(ErrorCodeText.CODES.getCodeText("-11010106").replace("{0}", activeCount + "").replace("{1}", (allowCount > 0 ? allowCount : 0) + ""));
            return;
        }

        List<TrackingDALModel> models = trackingDataStore.getTrackings(args);
        if (CollectionUtils.isEmpty(models)) {
            return;
        }

        for (int i = 0; i < models.size(); i++) {
            TrackingDALModel m = models.get(i);
            // Each model gets a distinct update time just after now (now+1 ms, now+2 ms, ...),
            // which keeps a deterministic order among the saved models.
            m.setLatestUpdateTime(new Date(System.currentTimeMillis() + (i + 1)));
            m.setArchived(false);
        }

        trackingDataStore.save(models.toArray(new TrackingDALModel[0]));

        parentViewModel.toast.post(AppPreferences.OPERATION_SUCCEEDED.getText());
        // The logged value is read after setArchived(false) above, so it reflects the new state.
        EventTracker.logValueEvent("结果页-单号操作", "激活", models.get(0).getArchived() ? 1 : 0);
    }

    /**
     * 归档
     */
    public void archive() {
        List<String> args = Collections.singletonList(this.trackNo);

        List<TrackingDALModel> archivedTrackings = trackingDataStore.getArchivedTrackings();
        // 没有已归档单号且开启了归档引导时，先弹出对话框
        if (archivedTrackings.size() == 0 && TrackComponent.getInstance().getSettings().isArchiveGuideEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("trackNo", trackNo);
            parentViewModel.navigation.post(new NavigationEvent(20007, bundle));
        } else {

            List<TrackingDALModel> models = trackingDataStore.getTrackings(args);
            if (CollectionUtils.isEmpty(models)) {
                return;
            }

            for (int i = 0; i < models.size(); i++) {
                TrackingDALModel m = models.get(i);
                m.setLatestUpdateTime(new Date(System.currentTimeMillis() + i + 1));
                m.setArchived(true);
                // Archived numbers are also marked read.
                m.setHadRead(true);
            }

            trackingDataStore.save(models.toArray(new TrackingDALModel[0]));

            parentViewModel.toast.post(AppPreferences.OPERATION_SUCCEEDED.getText());
            EventTracker.logValueEvent("结果页-单号操作", "归档", models.get(0).getArchived() ? 1 : 0);
        }
        // Runs on both branches, so the guide dialog can appear at most once per setting reset.
        trackModule.getSettings().setArchiveGuideEnabled(false);

    }

    /**
     * 刷新物流信息
     */
    public void refresh() {
        // Does nothing when the record is missing; otherwise it asks the backend cache to re-query
        // just this number.
        TrackingDALModel data = this.trackingModel.get();
        if (data != null) {
            Set<String> trackingNos = new HashSet<>();
            trackingNos.add(data.getTrackNo());
            backendTrackCache.refresh(trackingNos);
        }
    }

    /**
     * 删除单号
     */
    void delete() {
        // Package-private; reached from the parent's delete-confirmation result (request 20006).
        List<String> args = Collections.singletonList(this.trackNo);
        List<TrackingDALModel> models = trackingDataStore.getTrackings(args);
        if (CollectionUtils.isEmpty(models)) {
            return;
        }

        trackingDataStore.delete(models.toArray(new TrackingDALModel[0]));
        EventTracker.logValueEvent("结果页-单号操作", "编辑页-删除", models.get(0).getArchived() ? 1 : 0);
    }

    /**
     * 修改别名
     */
    public void editAlias(String backTitle) {
        TrackingDALModel track = trackingDataStore.getTracking(trackNo);

        // The record can vanish while the page is open; the page is then closed instead of opening
        // the alias editor.
        if (track == null) {
            Logger.d(TAG, "点击修改别名时单号已被删除(或者标记删除) currentTrackNo:%s ", trackNo);
            parentViewModel.navigation.finish(1);
            return;
        }

        // The editor receives the number and the caller-supplied back title as a string map under
        // navigation code 10003.
        Map<String, String> result = new HashMap<>();
        result.put("trackNo", trackNo);
        result.put("from", backTitle);
        parentViewModel.navigation.post(new NavigationEvent(10003, result));
    }

    public final CacheField<BackendTrackInfo> backendTrackInfo = new CacheField<BackendTrackInfo>() {
        @Override
        protected BackendTrackInfo compute() {
            TrackingDALModel track = trackingModel.get();
            // Looks up the backend cache by the record's number; null when there is no record or
            // the number is not queued in that cache.
            return track == null ? null : backendTrackCache.getTracks().get(track.getTrackNo());
        }
    };
    public final ObservableField<TrackingDALModel> trackingModel = new ObservableField<>();

    public final CacheField<Map<String, String>> trackInfoMap = new CacheField<Map<String, String>>() {
        @Override
        protected Map<String, String> compute() {
            TrackingDALModel data = trackingModel.get();
            // Delegates to the repository; it is invalidated both on store changes and on
            // repository events, since either can change the result.
            return data == null ? null : trackingRepository.getTrackInfoMap(data);
        }
    };

    /**
     * 系统事件
     */
    public final CacheField<List<Integer>> specialEvents = new CacheField<List<Integer>>() {
        @Override
        protected List<Integer> compute() {
            TrackingDALModel data = trackingModel.get();
            if (data == null) {
                return null;
            }
            String eventString = data.getSpecialEvent();
            if (eventString == null) {
                return null;
            }

            List<Integer> events = new ArrayList<>();
            try {
                // The stored value is expected to be a JSON object with an integer array under
                // "d", e.g. {"d":[3,7]} gives [3, 7]. A missing "d" or a non-integer entry raises
                // JSONException and yields null rather than a partial list.
                JSONObject eventsJson = new JSONObject(eventString);
                JSONArray array = eventsJson.getJSONArray("d");
                for (int i = 0; i < array.length(); i++) {
                    events.add(array.getInt(i));
                }
                return events;
            } catch (JSONException ex) {
                Logger.d(TAG, "JSON解析失败" + eventString);
            }
            return null;
        }
    };
    // TrackDetailDto
    private final CacheField<TrackDetailDto> trackResult = new CacheField<TrackDetailDto>() {
        @Override
        protected TrackDetailDto compute() {
            TrackingDALModel track = trackingModel.get();
            if (track == null) {
                return null;
            }

            String trackResultString = track.getTrackResult();
            if (TextUtils.isEmpty(trackResultString)) {
                return null;
            }
            try {
                // Any Gson failure on malformed text is caught below, so a bad stored result gives
                // null instead of an exception to the binding.
                return new com.google.gson.Gson().fromJson(trackResultString, TrackDetailDto.class);
            } catch (Exception ex) {
                Logger.d(TAG, "JSON解析失败" + trackResultString);
            }
            return null;
        }
    };

    /** The special events under the name the list builder uses (the carriers a number may belong to). */
    public final CacheField<List<Integer>> groupIndexes = specialEvents;
    /** The translation under the name the share text uses. */
    public final CacheField<Map<String, String>> translateResult = trackInfoMap;

    /**
     * getTrackResult, trackDetail and getTrackDetail all return the same private cache.
     */
    public CacheField<TrackDetailDto> getTrackResult() {
        return trackResult;
    }

    public CacheField<TrackDetailDto> trackDetail() {
        return trackResult;
    }

    public CacheField<TrackDetailDto> getTrackDetail() {
        return trackResult;
    }

    public void rename(String backTitle) {
        editAlias(backTitle);
    }

    public void restore() {
        activate();
    }

    public boolean removeFromParent() {
        return removeFromInputs();
    }

    /** Stops the backend query of this number (its carrier change is dropped). */
    public void removeFromBackend() {
        backendTrackCache.removeTrack(trackNo);
    }

    public CacheField<Map<String, String>> getTrackInfoMap() {
        return trackInfoMap;
    }

    public boolean removeFromInputs() {
        // Returns false when the parent was opened with a single number and has no input list, or
        // when the number is not in that list.
        return parentViewModel.removeTrackNo(trackNo);
    }
}
