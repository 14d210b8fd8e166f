/*
 * Handles the translate action for the result page and reacts to the repository's translation
 * events. The constructor subscribes on the parent's lifecycle and switches a record to its
 * translated view when an event with code 1 or 2 arrives for it; for code -1 it shows a failure
 * toast. onTranslateClick asks the repository to translate a record, then logs the action, toggles
 * between translated and original text, or shows a toast, depending on the returned code. Every
 * change is written back through the shared tracking store.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.commonbusinesslayer.tracking.repository.TrackingEvent;
import belmevo.app.commonbusinesslayer.tracking.repository.TrackingRepository;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.DialogStrings;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.ui.track.component.TrackComponent;

/**
 * 结果页翻译功能帮助类
 */
class TranslationHelper {
    private final TrackResultViewModel parentViewModel;

    private TrackingRepository trackingRepository;
    private TrackingDAL trackingDataStore;

    private final Set<LifecycleObservable.LifecycleSubscription> subscriptions = new HashSet<>();


    TranslationHelper(TrackResultViewModel parentViewModel) {
        this.parentViewModel = parentViewModel;
        trackingRepository = TrackComponent.getInstance().getTrackingRepository();
        trackingDataStore = TrackComponent.getInstance().getTrackingDAL();
        subscriptions.add(trackingRepository.getEventObservable().subscribeValue(parentViewModel.getLifecycle(), new LifecycleObservable.LifecycleCallback<TrackingEvent>() {
            @Override
            public void call(TrackingEvent trackingEvent) {
                // Events for numbers that no longer have a stored record are ignored.
                TrackingDALModel trackingModel = trackingDataStore.getTracking(trackingEvent.getTrackNo());
                //单号已不存在时直接返回
                if (trackingModel == null) {
                    return;
                }

                if (trackingEvent.getCode() == -1) {
                    parentViewModel.toast.post(DialogStrings.TRANSLATE_FAILED.getText());
                    return;
                }
                if (trackingEvent.getCode() == 1 || trackingEvent.getCode() == 2) {
                    // Codes 1 and 2 both switch the record to the translated view; other codes
                    // besides -1 are ignored.
                    trackingModel.setShowTranslateResult(true);
                    trackingDataStore.save(trackingModel);

                }
            }
        }));
    }

    void onTranslateClick(String trackNo) {
        TrackingDALModel track = trackingDataStore.getTracking(trackNo);
        if (track == null) {
            return;
        }

        String language = TrackComponent.getInstance().getSettings().getLanguage();
        // Return codes handled below: 0 starts a translation, 1 means a result exists, -1 is the
        // limit, -2 is already running; any other value does nothing.
        int translateResult = trackingRepository.translate(track, language);
        switch (translateResult) {
            case 0:
                // 启动翻译
                EventTracker.logEvent("结果页-翻译", "启动翻译");
                break;
            case 1:
                //查看翻译结果
                EventTracker.logEvent("结果页-翻译", "查看翻译后");
                // With a result present, each click flips between the translated and original text
                // and saves the choice; switching back to the original adds a second log event.
                if (track.getShowTranslateResult()) {
                    //查看原文
                    EventTracker.logEvent("结果页-翻译", "查看原始");
                    track.setShowTranslateResult(false);
                } else {
                    track.setShowTranslateResult(true);
                }
                trackingDataStore.save(track);
                break;
            case -1:
                this.parentViewModel.toast.post(DialogStrings.TRANSLATE_LIMIT_REACHED.getText());
                break;
            case -2:
                this.parentViewModel.toast.post(DialogStrings.TRANSLATE_IN_PROGRESS.getText());
                break;
        }

    }
}
