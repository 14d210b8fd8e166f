/*
 * Builds the ordered list of adapter items for one tracking result. buildItems reads the item's
 * tracking model and returns an empty list when there is none. Otherwise it always emits a header
 * and a divider, then one body chosen from the return code and the result fields: failed, no
 * trace, multiple matches, or full trace. It finishes with a footer. Three of the body paths also
 * log an analytics event, but only when model.removeFromParent() returns true.
 */
package belmevo.app.ui.track.page.trackresult.itemmenu;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.TrackPResultKeys;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.ErrorEvents;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.itembinding.TrackResultItemFactory;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.adapter.BindingItem;

public class TrackResultItemsBuilder {
    /**
     * Package-private: only classes in this package can build the list.
     */
    static List<BindingItem> buildItems(TrackResultItemViewModel model) {
        List<BindingItem> list = new ArrayList<>();
        TrackingDALModel trackingModel = model.trackingModel.get();
        // With no tracking model there is no header or footer either.
        if (trackingModel == null) return list;
        Integer s = trackingModel.getTrackRet();
        list.add(TrackResultItemFactory.createTrackHeaderItem(model));
        list.add(TrackResultItemFactory.createHeaderDivider());
        // The null check guards the unboxing in s != 1; for example, a trackRet of 0 takes the
        // failed branch.
        if (s != null && s != 1) {//返回码为1的时候为正常
            list.addAll(buildFailedItems(model));//返回除正常之外都按查单失败展示
        } else if (s != null && TextUtils.isEmpty(trackingModel.getTrackResult()) && TextUtils.isEmpty(trackingModel.getSpecialEvent())) {
            // 查不到物流轨迹，返回码为1，但是trackResult和SpecialEvent为空
            if (model.removeFromParent())
                EventTracker.logEvent("结果页-识别结果", "识别不到");
            list.addAll(buildNoTraceItems(model));//构建查不到物流轨迹的列表
        } else if (!TextUtils.isEmpty(trackingModel.getSpecialEvent())) {
            if (model.removeFromParent())
                EventTracker.logEvent("结果页-识别结果", "识别多个");
            list.addAll(buildMultipleItems(model));
        } else {
            // Reached when the special event is empty and either the return code is null or the
            // track result is non-empty.
            list.addAll(buildTraceItems(model));//有物流信息的情况
        }
        list.add(TrackResultItemFactory.createFooterItem(model));
        return list;
    }

    private static List<BindingItem> buildFailedItems(TrackResultItemViewModel model) {
        // The tip item and the bottom item take the same code, so they describe the same failure
        // case.
        return Arrays.asList(
                TrackResultItemFactory.createMessageItem(model, CommonMessages.trackFailed.getText()),//查单失败
                TrackResultItemFactory.createTipItem(-1000),
                TrackResultItemFactory.createBottomItem(-1000)
        );
    }

    // 查不到物流轨迹的视图列表构建,返回码为1,但无物流轨迹
    private static List<BindingItem> buildNoTraceItems(TrackResultItemViewModel model) {
        return Arrays.asList(
                TrackResultItemFactory.createOrderHeaderItem(model), // 物流订单头
                TrackResultItemFactory.createSpaceItem(), //词条上下空格
                TrackResultItemFactory.createTipItem(-1002),
                TrackResultItemFactory.createBottomItem(-1002)
        );
    }

    private static List<BindingItem> buildMultipleItems(TrackResultItemViewModel model) {
        List<BindingItem> list = new ArrayList<>();
        list.add(TrackResultItemFactory.createOrderHeaderItem(model));
        list.add(TrackResultItemFactory.createSpaceItem());
        list.add(TrackResultItemFactory.createTipItem(-1001));
        // Adds one group item per index, in list order; a null index list leaves only the header,
        // space and tip items.
        List<Integer> trackNumgroupIndex = model.groupIndexes.get();
        if (trackNumgroupIndex != null) {
            for (int s : trackNumgroupIndex) {
                list.add(TrackResultItemFactory.createGroupItem(model, s));
            }
        }
        return list;
    }

    private static boolean isRecognitionFailed(int mainErrorCode, int carrierCode) {
        // Either code alone is enough: a main error code of 3 with a carrier code of 12 still
        // counts as failed.
        return mainErrorCode >= 10 || carrierCode >= 10;
    }

    private static List<BindingItem> buildTraceItems(TrackResultItemViewModel model) {
        List<BindingItem> list = new ArrayList<>();

        // A null detail produces an empty body, so the page shows just the header, divider and
        // footer.
        TrackDetailDto trackDetail = (TrackDetailDto) model.trackDetail().get();
        if (trackDetail == null) return list;
        int mainErrorCode = trackDetail.getMainErrorCode();
        int carrierCode = trackDetail.getCarrierCode();
        if (isRecognitionFailed(mainErrorCode, carrierCode)) {//如果返回码大于等于10，认为是识别失败
            list.add(TrackResultItemFactory.createMessageItem(model, ErrorEvents.recognitionFailed.getText()));
        }
        // Error codes 20, 35 and 50 are also non-zero, so these results get both the error tip and
        // the event sections below.
        if (needsErrorTip(trackDetail.getErrorCode())) {
            list.add(TrackResultItemFactory.createErrorTipItem(model));//查单错误提示
        }
        list.add(TrackResultItemFactory.createResultItem(model));
        list.add(TrackResultItemFactory.createSpaceItem());

        List<TrackDetailDto.TrackEventDto> upto = trackDetail.getUptoEvents();
        List<TrackDetailDto.TrackEventDto> all = trackDetail.getAllEvents();
        List<TrackDetailDto.TrackEventDto> gap = trackDetail.getGapEvents();
        // An error code of 0 yields only a bottom item in place of the event sections; any other
        // value shows the sections.
        if (trackDetail.getErrorCode() == 0) {
            list.add(TrackResultItemFactory.createBottomItem(-1003));
        } else {//已取得结果
            if (model.removeFromParent()) EventTracker.logEvent("结果页-识别结果", "识别成功");
            list.add(TrackResultItemFactory.createSectionTitleItem(TrackPResultKeys.uptoTitle.getText()));
            // The up-to and all-event lists are looped over without a null check, so they must be
            // non-null whenever the error code is non-zero.
            for (TrackDetailDto.TrackEventDto event : upto) {
                list.add(TrackResultItemFactory.createEventItem(model, event));
            }
            list.add(TrackResultItemFactory.createSectionTitleItem(TrackPResultKeys.allTitle.getText()));
            for (TrackDetailDto.TrackEventDto event : all) {
                list.add(TrackResultItemFactory.createEventItem(model, event));
            }
            // A null or empty gap list drops its section title as well as its events.
            if (!CollectionUtils.isEmpty(gap)) {
                list.add(TrackResultItemFactory.createSectionTitleItem(TrackPResultKeys.gapTitle.getText()));
                for (TrackDetailDto.TrackEventDto event : gap) {
                    list.add(TrackResultItemFactory.createEventItem(model, event));
                }
            }
        }
        // The action and copy items close the body in both branches; the copy item receives the
        // negation of isTranslationShown.
        list.add(TrackResultItemFactory.createActionItem(model));
        list.add(TrackResultItemFactory.createCopyItem(!ShareTextHelper.isTranslationShown(model)));
        return list;
    }

    private static boolean needsErrorTip(int errorCode) {//返回码为20、35、50时显示查单错误提示
        if (errorCode == 20 || errorCode == 35 || errorCode == 50) {
            return true;
        }
        return false;
    }
}
