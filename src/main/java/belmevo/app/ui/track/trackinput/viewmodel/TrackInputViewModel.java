/*
 * Holds the input screen's state as observable fields and turns typed or scanned text into stored
 * tracking records. queryTrackNos parses the text and, depending on how many numbers it finds,
 * either adds them through addTrackNos or asks for navigation. addTrackNos saves new records
 * through TrackingDAL, enforces the total limit from TrackSettings and hands the numbers to
 * BackendTrackCache. initialize fills the input from the launching intent, onActivityResult merges
 * results returned by other screens, and onStop writes the multi-number mode back to the settings.
 */
package belmevo.app.ui.track.trackinput.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.TrackNoRegistry;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackInfo;
import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.index.resource.StringRes;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.navigation.binding.TrackNoteBinder;
import belmevo.app.ui.track.settings.TrackSettings;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * 单号输入viewmodel
 */

public class TrackInputViewModel extends MVVMViewModel implements TrackNoteBinder.DataProvider {
    public static final String LOG_TAG = "belmevo.app.ui.track.trackinput.viewmodel.TrackInputViewModel";

    /**
     * Set from the startInputScan flag when the screen should open straight into scanning; while
     * it is true, a cancelled scan closes the screen, and it is cleared once a scan result
     * arrives.
     */
    @InstanceUtils.InstanceStateField
    private boolean scanPending;

    /**
     * 是否显示过滤按钮。
     */
    public YQObservableBoolean filterEnabled = new YQObservableBoolean();

    /**
     * 是否多单号输入
     */
    @InstanceUtils.InstanceStateField
    public YQObservableBoolean multiTrackMode = new YQObservableBoolean();

    /**
     * 当前输入的单号
     */
    @InstanceUtils.InstanceStateField
    public YQObservableString trackNoInput = new YQObservableString("");
    /**
     * 指定运输商Id
     */
    @InstanceUtils.InstanceStateField
    public YQObservableInt carrierId = new YQObservableInt(0);

    /**
     * 备注
     */
    @InstanceUtils.InstanceStateField
    public YQObservableString remark = new YQObservableString("");

    /**
     * 标签, null代表不存在
     */
    @InstanceUtils.InstanceStateField
    public YQObservableInt tagType = new YQObservableInt();

    private TrackingDAL trackingDataService;
    private TrackNoRegistry existingTrackNos;
    private final ErrorMessageFormatter resourceProvider;
    /**
     * limitConfig supplies the total record limit, while trackInputSettings is where the
     * multi-number mode and filter toggle are read from and where the mode is written back.
     */
    private final TrackSettings limitConfig;
    private BackendTrackCache trackManager;
    private TrackSettings trackInputSettings;

    /**
     * Both toggles start from the stored settings, but only multiTrackMode is saved back, in
     * onStop.
     */
    public TrackInputViewModel() {
        TrackComponent component = TrackComponent.getInstance();
        trackInputSettings = component.getTrackSettings();
        multiTrackMode.set(trackInputSettings.isMultiTrackMode());
        filterEnabled.set(trackInputSettings.isFilterEnabled());
        trackingDataService = component.getTrackingDAL();
        existingTrackNos = component.getTrackNoRegistry();
        resourceProvider = component.getMessageFormatter();
        limitConfig = component.getLimitConfig();
        trackManager = component.getBackendTrackCache();
    }

    /**
     * 同步添加一批单号到trackingDb
     *
     * @return 是否添加一个或多个单号
     */
    private boolean addTrackNos(List<String> trackNos) {
        // Reverses the caller's list in place, so the caller also sees it reversed. buffer is a
        // copy that ends up holding only the numbers with no stored record.
        Collections.reverse(trackNos);
        List<String> buffer = new ArrayList<>(trackNos);
        boolean flag = false;
        // The count of all stored records is taken before anything is added in this call.
        int currentCount = trackingDataService.getAll().size();
        int limitCount = limitConfig.getTrackLimit();

        // A null lookup result is treated as meaning there are no existing records.
        List<TrackingDALModel> trackingDALModels = trackingDataService.findByTrackNos(buffer);
        if (trackingDALModels == null) {
            trackingDALModels = new ArrayList<>();
        }
        Set<String> marked = existingTrackNos.getTrackNos();
        // Existing records whose number is in the registry are saved again. Every found number,
        // registered or not, is removed from buffer so it is not created a second time.
        for (TrackingDALModel model : trackingDALModels) {
            if (marked.contains(model.getTrackNo())) {
                model = trackingDataService.save(model);
            }
            buffer.remove(model.getTrackNo());
        }

        // 检查是否总数量达到上限
        if (currentCount + buffer.size() > limitCount) {
            int offset = limitCount - currentCount;
            if (offset <= 0) {
                offset = 0;
            }
            messageEvent.send(resourceProvider.format(-11010104, currentCount, offset));
            EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u67e5\u8be2\u5f02\u5e38\u524d\u7aef", "\u8d85\u8fc7\u603b\u6570\u91cf", multiTrackMode.get() ? 1L : 0L);
            return false;
        }

        // 生成新的trackingDALModels，并持久化
        List<TrackingDALModel> models = CollectionMapper.map(buffer, new CollectionMapper.Converter<String, TrackingDALModel>() {
                    @Override
                    public TrackingDALModel convert(String trackNo) {
                        TrackingDALModel model = new TrackingDALModel();
                        model.setTrackNo(trackNo);
                        model = trackingDataService.save(model);
                        return model;
                    }
                }
        );
        // models lists the new records first, then the existing ones found above.
        models.addAll(trackingDALModels);

        // Remark and tag are applied only to a single-number add outside multi mode, and only when
        // that number is new, so an existing record keeps its own alias and tag.
        if (models.size() == 1 && !multiTrackMode.get()) {
            TrackingDALModel model = models.get(0);
            //如果本地已存在单号,不保存相关资料
            // buffer holds the numbers that were not stored before this add (they are saved above).
            if(buffer.contains(model.getTrackNo())) {
                model.setTrackNoAlias(remark.get());
                model.setTagType(tagType.get());
            }
        }
        // The batch save writes every record again, including any alias and tag just set on a new
        // one.
        trackingDataService.saveAll((RealmModel[]) models.toArray(new TrackingDALModel[0]));

        // Every record, new or existing, is sent to the backend cache with the chosen carrierId.
        // flag is true whenever at least one record was involved, even if none was new.
        if (models.size() > 0) {
            flag = true;
            HashSet<BackendTrackInfo> trackInfos = new HashSet<>(
                    CollectionMapper.map(models,
                            new CollectionMapper.Converter<TrackingDALModel, BackendTrackInfo>() {
                                @Override
                                public BackendTrackInfo convert(TrackingDALModel model) {
                                    return new BackendTrackInfo(model.getTrackNo(),
                                            carrierId.get(), 0);
                                }
                            }));
            trackManager.addTracks(trackInfos);
            // The option code has two digits: remark present, then tag present. Example: remark
            // "gift" and no tag gives "10". The logged count covers new records only.
            String opt = TextUtils.isEmpty(remark.get()) ? "0" : "1";
            opt += tagType.get() == null ? "0" : "1";
            EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u67e5\u8be2\u6570\u91cf", String.valueOf(buffer.size()) + " | " + opt, multiTrackMode.get() ? 1L : 0L);
        }
        return flag;
    }


    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        super.onStop(lifecycleOwner);
        // The current multi-number mode is stored in the settings every time the screen stops.
        trackInputSettings.setMultiTrackMode(multiTrackMode.get());
    }

    @Override
    public YQObservableString getRemark() {
        return remark;
    }

    @Override
    public YQObservableInt getTagType() {
        return tagType;
    }

    @Override
    public SingleUIEvent<NavigationEvent2> getNavigationEvent() {
        return navigationEvent;
    }

    @Override
    public boolean initialize(Bundle cache, Intent intent) {
        // Without an intent, the view model reports that it could not initialise.
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        Uri data = intent.getData();
        String initText = null;
        // A view intent with a URI takes the number from its trackNo query parameter, and any
        // other intent uses the trackNo string extra. A missing value becomes empty input.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // 获取参数
            initText = data.getQueryParameter("trackNo");
        } else {
            initText = intent.getStringExtra("trackNo");
        }
        if (TextUtils.isEmpty(initText)) {
            initText = "";
        }
        trackNoInput.set(initText);

        //如果有进行扫描需求，启动扫描
        scanPending = cache.getBoolean("startInputScan", false);
        // cache is read unconditionally above, so it must not be null; the scan flag comes from
        // cache, not from the intent.
        if (scanPending) {
            // 打开扫描
            navigationEvent.send(new NavigationEvent2(20001));
        }
        // The from extra only chooses which analytics event is logged; values other than 1 and 2
        // log nothing.
        int source = intent.getIntExtra("from", 0);
        if (source == 1) {
            EventTracker.logEvent("\u641c\u7d22-\u6dfb\u52a0\u5355\u53f7", "\u641c\u7d22\u8054\u60f3");
        } else if (source == 2) {
            EventTracker.logEvent("\u641c\u7d22-\u6dfb\u52a0\u5355\u53f7", "\u641c\u7d22\u7ed3\u679c");

        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10004:
                if (resultCode == Activity.RESULT_OK) {
                    // A returned tagKey of -1, which is also the default when the extra is
                    // missing, clears the tag by setting null.
                    Integer tagKey = data.getIntExtra("tagKey", -1);
                    if (tagKey == -1) {
                        tagKey = null;
                    }
                    tagType.set(tagKey);
                }
                break;
            case 20000: {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    //读取已存在的文本
                    String text = extras.getString("SCAN_RESULT");
                    // A scan is appended on a new line after any existing text. Example: existing
                    // "A1" and scanned "B2" become A1 and B2 on separate lines, which also turns
                    // on multi mode because the text now has a line break.
                    String existedText = trackNoInput.get();
                    // An empty scan returns early, which also leaves scanPending unchanged.
                    if (TextUtils.isEmpty(text)) {
                        // 没有扫描到内容，不处理
                        return;
                    }
                    if (!TextUtils.isEmpty(existedText)) {
                        text = existedText + '\n' + text;
                    }
                    if (!multiTrackMode.get() && text.contains("\n")) {
                        multiTrackMode.set(true);
                    }
                    trackNoInput.set(text);
                } else {
                    // 扫描取消。如果是扫描页面输入单号进入的添加单号页面，在返回时退出整个添加单号页
                    if (scanPending) {
                        navigationEvent.send(new NavigationEvent2(1));
                    }
                }
                // Any completed or cancelled scan clears the pending flag, so a later cancelled
                // scan does not close the screen.
                scanPending = false;
                break;
            }
            case 10002:
                //指定运输商
                //如果用户有选择，更新carrierId
                if (resultCode == Activity.RESULT_OK) {
                    // The old and new carrier ids are logged before the new one is stored; a
                    // missing extra selects 0.
                    int chosenCarrierId = data.getIntExtra("KEY_CARRIER_ID", 0);
                    EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u6307\u5b9a\u8fd0\u8f93\u5546", String.valueOf(carrierId.get()) + "->" + chosenCarrierId, multiTrackMode.get() ? 1L : 0L);
                    carrierId.set(chosenCarrierId);
                }
                break;
            case 20001: {
                // Multi mode is turned off only for RESULT_OK with ACTION_TYPE 1.
                if (resultCode == Activity.RESULT_OK && data.getIntExtra("ACTION_TYPE", -1) == 1) {
                    multiTrackMode.set(false);
                }
                break;
            }
            case 20002:
                if (resultCode == Activity.RESULT_OK && data.getIntExtra("ACTION_TYPE", -1) == 1) {
                    // The returned list is added as it is, and the screen closes only if
                    // addTrackNos reports success.
                    ArrayList<String> result = data.getStringArrayListExtra("trackNos");
                    boolean isAdded = addTrackNos(result);
                    if (isAdded) {
                        navigationEvent.send(new NavigationEvent2(1));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 过滤单号
     */
    public void filterInput() {
        // The filter result always replaces the input. A non-empty result gets a trailing line
        // break so the next number starts on its own line; an empty one shows a message and still
        // replaces the text.
        String originText = trackNoInput.get();
        String filteredText = TrackNOValidation.filter(originText);
        if (TextUtils.isEmpty(filteredText)) {
            messageEvent.send(StringRes.filterEmpty.getText());
        } else {
            filteredText += '\n';
        }

        Logger.info(LOG_TAG, "\u8fc7\u6ee4\u6309\u94ae\u70b9\u51fb \u8fc7\u6ee4\u524d\u6587\u672c: %s, \u8fc7\u6ee4\u540e\u6587\u672c: %s", originText, filteredText);
        trackNoInput.set(filteredText);
        EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u8f85\u52a9\u6309\u94ae", "\u7b5b\u9009\u5355\u53f7", multiTrackMode.get() ? 1L : 0L);
    }

    /**
     * 查单，点击后会将当前输入的trackNo进行查询
     */
    public void queryTrackNos() {
        String currentInput = trackNoInput.get();
        ArrayList<String> trackNos;
        try {
            trackNos = TrackNOValidation.parse(currentInput);
        } catch (TrackNOValidation.InvalidInputException e) {
            // Parse failures are mapped by type to a message: type 0 and unknown types show
            // invalidInput, type 1 shows trackNoTooLong. Nothing is added.
            int type = e.getType();
            String snackbarMsg;
            switch (type) {
                case 0:
                    Logger.info(LOG_TAG, "\u6587\u672c\u5305\u542b\u975e\u6cd5\u5b57\u7b26");
                    EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u67e5\u8be2\u5f02\u5e38\u524d\u7aef", "\u7279\u6b8a\u5b57\u7b26", multiTrackMode.get() ? 1L : 0L);
                    snackbarMsg = StringRes.invalidInput.getText();
                    break;
                case 1:
                    EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u67e5\u8be2\u5f02\u5e38\u524d\u7aef", "\u957f\u5ea6\u9650\u5236", multiTrackMode.get() ? 1L : 0L);
                    Logger.info(LOG_TAG, "\u5355\u4e2a\u5355\u53f7\u957f\u5ea6\u8d85\u957f");
                    snackbarMsg = StringRes.trackNoTooLong.getText();
                    break;
                default:
                    snackbarMsg = StringRes.invalidInput.getText();
                    Logger.warn(LOG_TAG, "\u5f02\u5e38\u8fc7\u6ee4\u7ed3\u679c \u6587\u672c\u6846\u5185\u5bb9:%s", currentInput);
                    break;
            }
            messageEvent.send(snackbarMsg);
            return;
        }
        int trackNoNumber = trackNos.size();
        switch (trackNoNumber) {
            case 0:
                //输入数字为0，提示单号为空
                Logger.info(LOG_TAG, "\u8fc7\u6ee4\u540e\u5355\u53f7\u6570\u91cf\u4e3a0 \u5355\u53f7:%s", trackNos);
                EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u67e5\u8be2\u5f02\u5e38\u524d\u7aef", "\u4e3a\u7a7a", multiTrackMode.get() ? 1L : 0L);
                messageEvent.send(StringRes.noTrackNo.getText());
                break;
            // A single number is blocked only outside multi mode when the remark exceeds 200
            // characters, since the remark is saved only in that case. On success, navigation
            // 20004 carries the number list.
            case 1:
                // 添加单个单号
                if (remark.get().length() > 200 && !multiTrackMode.get()) {
                    messageEvent.send(resourceProvider.format(-11010201, 200));
                    EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u67e5\u8be2\u5f02\u5e38\u524d\u7aef", "\u5907\u6ce8\u8d85\u957f", multiTrackMode.get() ? 1L : 0L);
                } else {
                    boolean isAdded = addTrackNos(trackNos);
                    if (isAdded) {
                        navigationEvent.sendNavigation(20004, trackNos);
                    }
                    Logger.info(LOG_TAG, "\u5355\u4e2a\u5355\u53f7\u67e5\u8be2 \u5355\u53f7:%s", trackNos);
                }
                break;
            default:
                // More than ten numbers are not added here. The first ten are copied into a new
                // list and sent with navigation 20003. Example: 12 numbers send entries 0 to 9.
                if (trackNoNumber > 10) {
                    navigationEvent.send(new NavigationEvent2(20003, new ArrayList<>(trackNos.subList(0, 10))));
                    EventTracker.logValueEvent("\u5355\u53f7\u8f93\u5165\u9875-\u67e5\u8be2\u5f02\u5e38\u524d\u7aef", "\u8d85\u8fc7\u5355\u6b21\u6570\u91cf", multiTrackMode.get() ? 1L : 0L);
                } else {
                    // Two to ten numbers are added in one batch, and the screen closes only when
                    // the add succeeds.
                    boolean isAdded = addTrackNos(trackNos);
                    if (isAdded) {
                        navigationEvent.send(new NavigationEvent2(1));
                    }
                    Logger.info(LOG_TAG, "\u591a\u4e2a\u5355\u53f7\u67e5\u8be2 \u5355\u53f7:%s", trackNos);
                    break;
                }
        }
    }
}
