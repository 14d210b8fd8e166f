/*
 * Drives the tracking result page. onInit picks the first number from the start bundle, a deep
 * link, or an input list. onBind subscribes to store, repository and campaign changes; a store
 * change re-derives the visible number list via selectDefaultTrackNo, which keeps or repositions
 * the current selection. selectTrackNo is the single entry for changing currentTrackNo: it marks
 * the record read and pushes it to the backend query cache when needed. onActivityResult routes
 * dialog and picker results back to per-number TrackResultItemViewModel instances or to
 * changeCarrier, and translate hands off to TranslationHelper, which exists only after onBind.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackInfo;
import belmevo.app.commonbusinesslayer.tracking.repository.TrackingRepository;
import belmevo.app.commonbusinesslayer.campaign.CampaignItem;
import belmevo.app.commonbusinesslayer.campaign.CampaignInfo;
import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.ErrorEvents;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.settings.TrackSettings;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * 结果页
 */
public class TrackResultViewModel extends MVVMViewModel {
    private static final String TAG = TrackResultViewModel.class.getSimpleName();

    private final TrackComponent trackModule = TrackComponent.getInstance();

    /**
     * Only set when the page starts from a list of inputs rather than a single number; otherwise
     * it stays null.
     */
    private List<String> trackNoInputs;

    /**
     * 当前有效的单号列表
     */
    public final ObservableField<List<String>> trackNoList = new ObservableField<>();

    private TranslationHelper translationHelper;

    /**
     * Saved with instance state and fixed on the first selection, so the list stays on either
     * archived or active numbers for the page's lifetime.
     */
    @InstanceUtils.InstanceStateField
    public boolean showArchived = false;

    private final TrackingDAL trackingDataStore = trackModule.getTrackingDAL();
    private final BackendTrackCache backendTrackCache = trackModule.getBackendTrackCache();
    private final TrackingRepository trackingRepository = trackModule.getTrackingRepository();

    @InstanceUtils.InstanceStateField
    public final YQObservableString currentTrackNo = new YQObservableString();
    public ObservableField<Boolean> hasTrackingData = new ObservableField<>(false);
    public ObservableField<CampaignInfo> trackSummary = new ObservableField<>();
    public ObservableField<CampaignItem> trackDetail = new ObservableField<>();


    /**
     * 更新默认单号的选中
     */
    private void selectDefaultTrackNo() {
        // The old position of the current number is captured before trackNoList is replaced, so
        // the selection can stay near where it was if that number disappears.
        List<String> prevTrackNoList = trackNoList.get();
        int preIndex = -1;
        if (prevTrackNoList != null) {
            preIndex = prevTrackNoList.indexOf(currentTrackNo.get());
        }

        final List<TrackingDALModel> trackingList = showArchived ?
                trackingDataStore.getArchivedTrackings() : trackingDataStore.getActiveTrackings();
        // With no numbers left in the chosen list, there is nothing to show and the page closes.
        if (trackingList.isEmpty()) {
            this.navigation.finish(1);
            return;
        }

        List<String> trackNos = CollectionMapper.map(trackingList, TrackingDALModel::getTrackNo);
        trackNoList.set(trackNos);
        if (trackNos.indexOf(currentTrackNo.get()) != -1) {
            this.selectTrackNo(currentTrackNo.get());
            return;
        }
        if (preIndex == -1) {
            //如果以前没有选择，则默认选择第一个
            this.selectTrackNo(trackNos.get(0));
        } else {
            // Example: old list [A, B, C] with C selected; C is removed, giving [A, B]. preIndex
            // is 2 and min(2, 1) = 1, so B is selected.
            int selectIndex = Math.min(preIndex, trackNos.size() - 1);
            this.selectTrackNo(trackNos.get(selectIndex));
        }
    }

    private void updateHasTrackingData() {
        hasTrackingData.set(trackingRepository.getTrackings().size() != 0);
    }

    private void updateTrackInfo() {
        trackSummary.set(trackModule.getCampaignManager().getCampaignInfo());
        trackDetail.set(trackModule.getCampaignManager().getCampaignItem());
    }


    /**
     * 更新backend 追踪列表
     */
    public void updateBackendTracks(List<TrackingDALModel> trackingModels) {
        // Null models are skipped, and each remaining one becomes a backend entry with its number
        // and both carrier ids, handed to the cache in one call.
        Set<BackendTrackInfo> backendTracks = new HashSet<>();
        for (TrackingDALModel m : trackingModels) {
            if (m == null) {
                continue;
            }
            backendTracks.add(new BackendTrackInfo(m.getTrackNo(), m.getFirstCarrier(), m.getSecondCarrier()));
        }
        backendTrackCache.putTracks(backendTracks);
    }

    public void translate() {
        String currentTrackNo = this.currentTrackNo.get();

        //有操作弹窗时只关闭弹窗
        if (trackModule.getSettings().isMenuShowing()) {
            trackModule.getSettings().setMenuShowing(false);
            return;
        }

        //单号已提交给后端时给出提示
        BackendTrackInfo backendTrackInfo = backendTrackCache.getTracks().get(currentTrackNo);
        // A number still present in the backend query cache is not translated; a toast is shown
        // instead.
        if (backendTrackInfo != null) {
            this.toast.post(ErrorEvents.TRACKING_IN_PROGRESS.getText());
            return;
        }

        TrackingDALModel track = trackingDataStore.getTracking(currentTrackNo);
        if (track == null) {
            Logger.d(TAG, "点击翻译时单号已被删除(或者标记删除) trackNo:%s ", currentTrackNo);
            this.navigation.finish(1);
            return;
        }

        // translationHelper is created in onBind, so this call depends on onBind having run first.
        translationHelper.onTranslateClick(currentTrackNo);
    }


    private final Set<LifecycleObservable.LifecycleSubscription> subscriptions = new HashSet<>();

    @Override
    public void onBind(LifecycleOwner owner) {
        super.onBind(owner);
        // All three subscriptions are bound to this view model's lifecycle and feed the observable
        // fields the page binds to.
        subscriptions.add(trackingRepository.getEventObservable().subscribe(this.getLifecycle(), () -> this.updateHasTrackingData()));
        subscriptions.add(trackingDataStore.getDataObservable().subscribe(this.getLifecycle(), () -> this.selectDefaultTrackNo()));
        subscriptions.add(trackModule.getCampaignManager().getCampaignObservable().subscribe(this.getLifecycle(), () -> this.updateTrackInfo()));
        translationHelper = new TranslationHelper(this);
    }

    @Override
    public boolean onInit(Bundle startBundle, Intent intent) {
        // startBundle is dereferenced directly, so callers must always pass one.
        String trackNo = startBundle.getString("trackNo");
        if (TextUtils.isEmpty(trackNo) && intent != null) { // 从链接打开
            String data = intent.getDataString();
            // Both sides are uppercased before comparing, so the prefix match ignores case and the
            // extracted number comes back uppercased; e.g. a link ending in "nums=ab12" yields
            // "AB12".
            if (data != null && data.toUpperCase(Locale.ENGLISH).
                    startsWith("belmevo://m.parcels.example/result?nums=".toUpperCase(Locale.ENGLISH))) {
                trackNo = data.toUpperCase(Locale.ENGLISH).replace(
                        "belmevo://m.parcels.example/result?nums=".toUpperCase(Locale.ENGLISH), "");
            }
        }
        boolean success;
        if (!TextUtils.isEmpty(trackNo)) {
            // Initialization fails when the chosen number has no stored record, since
            // selectTrackNo then returns false.
            success = selectTrackNo(trackNo);
        } else {
            trackNoInputs = startBundle.getStringArrayList("KEY_TRACK_NOS_INPUT");
            if (CollectionUtils.isEmpty(trackNoInputs)) {
                return false;
            }
            success = selectTrackNo(trackNoInputs.get(0));
        }
        if (!success) {
            return false;
        }
        return super.onInit(startBundle, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultContext) {
        super.onActivityResult(requestCode, resultCode, resultContext);
        if (resultCode == Activity.RESULT_OK && resultContext != null) {
            int actionType = resultContext.getIntExtra("ACTION_TYPE", 0);
            // Action type 1 confirms a dialog: 20007 is the archive guide and 20006 is delete.
            // Both recreate an item view model for the number in the returned CONTEXT bundle.
            if (actionType == 1) {
                if (requestCode == 20007) {
                    Bundle context = resultContext.getBundleExtra("CONTEXT");
                    if (context == null) {
                        return;
                    }
                    String trackNo = context.getString("trackNo");
                    TrackResultItemViewModel itemVM = createItemViewModel(trackNo);
                    if (itemVM == null) {
                        return;
                    }
                    itemVM.archive();
                } else if (requestCode == 20006) {
                    Bundle context = resultContext.getBundleExtra("CONTEXT");
                    if (context == null) {
                        return;
                    }
                    String trackNo = context.getString("trackNo");
                    TrackResultItemViewModel itemVM = createItemViewModel(trackNo);
                    if (itemVM == null) {
                        return;
                    }
                    itemVM.delete();
                }
            } else if (actionType == -1) {
                // Action type -1 with request 20009 reloads the repository.
                if (requestCode == 20009) {
                    trackingRepository.reload();
                }
            } else {
                // Any other action type, including the default 0 when no ACTION_TYPE is set, is
                // treated as a carrier pick for request 10002. Missing extras fall back to carrier
                // 0, the first carrier slot and HAS_RESULT 0.
                if (requestCode == 10002) {
                    int carrierId = resultContext.getIntExtra("KEY_CARRIER_ID", 0);
                    Bundle context = resultContext.getBundleExtra("CONTEXT");
                    if (context == null) {
                        return;
                    }
                    String trackNo = context.getString("trackNo");
                    changeCarrier(trackNo, carrierId, context.getBoolean("IS_FIRST_CARRIER", true), context.getInt("HAS_RESULT", 0));
                }
            }
        }
    }

    /**
     * Builds a new item view model on each call; nothing is cached or reused.
     */
    public TrackResultItemViewModel findItem(String trackNo) {
        return createItemViewModel(trackNo);
    }

    public void refresh(List<TrackingDALModel> trackingModels) {
        updateBackendTracks(trackingModels);
    }

    public TrackResultItemViewModel createItemViewModel(String trackNo) {
        // Returns null for an empty or null number, which callers in onActivityResult check before
        // use.
        return TextUtils.isEmpty(trackNo) ? null : new TrackResultItemViewModel(this, trackNo);
    }

    public boolean consumeBackPress() {
        TrackSettings settings = trackModule.getSettings();
        // Returns true only when an open menu was closed, telling the caller the back press is
        // consumed.
        if (settings.isMenuShowing()) {
            settings.setMenuShowing(false);
            return true;
        }
        return false;
    }

    public boolean removeTrackNo(String trackNo) {
        if (trackNoInputs == null) {
            return false;
        }
        return trackNoInputs.remove(trackNo);
    }

    public void changeCarrier(String trackNo, int carrierId, boolean isFirstCarrier, int hasResult) {
        // Carrier id 0 is not recorded as the recent carrier.
        if (carrierId != 0) {
            trackModule.getSettings().setRecentCarrier(carrierId);
        }
        TrackingDALModel tracking = trackingDataStore.getTracking(trackNo);
        if (tracking == null) {
            Logger.d(TAG, "匹配多个运输商情况下 点击修改运输商时单号已被删除(或者标记删除) currentTrackNo:%s ", trackNo);
            this.navigation.finish(1);
            return;
        }

        // Archived numbers are refused with a toast before anything is logged or queued.
        if (tracking.getArchived()) {
            toast.post(DialogEvents.ARCHIVED_CANNOT_EDIT.getText());
            return;
        }
        EventTracker.logValueEvent("结果页-指定运输商", (isFirstCarrier ? tracking.getFirstCarrier() : tracking.getSecondCarrier()) + "->" + carrierId, hasResult);

        // Only the chosen slot is replaced. Example: carriers (100, 200), isFirstCarrier false and
        // carrierId 300 give an entry (100, 300), and the event logs "200->300".
        int newFirstCarrier = isFirstCarrier ? carrierId : tracking.getFirstCarrier();
        int newSecondCarrier = isFirstCarrier ? tracking.getSecondCarrier() : carrierId;
        BackendTrackInfo trackInfo = new BackendTrackInfo(trackNo, newFirstCarrier, newSecondCarrier);
        backendTrackCache.putTrack(trackInfo);
    }

    public boolean selectTrackNo(String trackNo) {
        if (TextUtils.isEmpty(trackNo)) {
            return false;
        }
        TrackingDALModel trackingModel = trackingDataStore.getTracking(trackNo);
        if (trackingModel == null) {
            return false;
        }
        //只在首次选择单号时确定是否显示归档
        if (TextUtils.isEmpty(currentTrackNo.get())) {
            // Later selections keep the archived or active mode chosen here, so switching numbers
            // cannot flip which list selectDefaultTrackNo reads.
            showArchived = trackingModel.getArchived();
        }
        currentTrackNo.set(trackNo);
        // The first view of an unread record saves it as read and queues it for a backend query.
        if (!trackingModel.getHadRead()) {
            trackingModel.setHadRead(true);
            trackingDataStore.save(trackingModel);
            updateBackendTracks(Collections.singletonList(trackingModel));
        }

        // getTrackRet is boxed, so it is null-checked before comparing to avoid an unboxing
        // exception; records with code -1000 are queued for a backend query again.
        if (trackingModel.getTrackRet() != null && trackingModel.getTrackRet() == -1000) {
            updateBackendTracks(Collections.singletonList(trackingModel));
        }
        return true;
    }
}
