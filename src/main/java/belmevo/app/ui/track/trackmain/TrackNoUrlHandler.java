/*
 * Turns shared or pasted text into a navigation request. The text goes through the URL parser, the
 * first tracking number extracted from the result is looked up, and a NavigationEvent2 is posted
 * on the event passed in. A number that is already stored gets action 10001. An unknown number
 * gets action 20006, unless the stored track count has already reached the configured maximum.
 * handleUrl returns true only when it posts an event.
 */
package belmevo.app.ui.track.trackmain;

import android.text.TextUtils;

import java.util.List;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.commonbusinesslayer.urlparse.UrlParser;
import belmevo.app.ui.track.settings.TrackSettings;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class TrackNoUrlHandler {

    public static final String TAG = "belmevo.app.ui.track.q.a.b";

    private final UrlParser urlParser;
    private final TrackingDAL trackingDal;
    private final TrackSettings settings;

    public TrackNoUrlHandler() {
        urlParser = TrackComponent.getInstance().getUrlParser();
        trackingDal = TrackComponent.getInstance().getTrackingDAL();
        // The limit settings supply the maximum track count that is checked before offering to add
        // a new number.
        settings = TrackComponent.getInstance().getLimitSettings();
    }

    /**
     * @return 如果处理了Url信息返回true
     */
    public boolean handleUrl(String text, SingleUIEvent<NavigationEvent2> navigationEvent) {
        Logger.info(TAG, "解析URL请求,内容:%s", text);
        text = urlParser.parse(text);
        // A null or empty parse result means the text held nothing usable, so no event is posted.
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            java.util.List<String> trackNos = TrackNOValidation.extractTrackNos(text);
            if (trackNos.size() < 1) {
                return false;
            }

            // Only the first extracted number is used, and any later ones are ignored.
            String trackNo = trackNos.get(0);
            TrackingDALModel trackingDALModel = trackingDal.findByTrackNo(trackNo);
            if (trackingDALModel == null) {
                // At or above the limit nothing is posted and false is returned. For example, with
                // a maximum of 100 and 100 stored tracks, the add prompt is suppressed.
                if (trackingDal.getAllTracks().size() >= settings.getMaxTrackCount()) {
                    return false;
                }
                Logger.info(TAG, "打开添加单号弹窗");
                navigationEvent.set(new NavigationEvent2(20006, trackNo));
            } else {
                Logger.info(TAG, "打开结果页");
                navigationEvent.set(new NavigationEvent2(10001, trackNo));
            }
            return true;
        }
    }
}
