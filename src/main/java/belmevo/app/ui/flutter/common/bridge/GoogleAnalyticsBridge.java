/*
 * Registers two GOOGLE_ANALYTICS handlers. TRACK_EVENT forwards category, action, label and value
 * from the JSON params to GaTracker.sendEvent, and SCREEN_VIEW passes SCREEN_CLASS to
 * Logger.logScreenView. Each reports success once the call returns, or logs and reports failure
 * when the params cannot be read.
 */
package belmevo.app.ui.flutter.common.bridge;

import org.json.JSONObject;

import belmevo.app.fundamental.analytics.GaTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.flutter.common.plugin.MethodRouter;

public class GoogleAnalyticsBridge {

    private static final String TAG = GoogleAnalyticsBridge.class.getSimpleName();



    public static void registerGoogleAnalyticsHandlers(){
        MethodRouter.register("GOOGLE_ANALYTICS","TRACK_EVENT", (requestObject, callback) -> {
            try {
                // CATEGORY, ACTION and LABEL are required and throw when absent. optLong gives 0
                // when VALUE is missing or not numeric, so the event is still sent.
                GaTracker.sendEvent(
                        ((JSONObject)requestObject.getParams()).getString("CATEGORY")
                        ,((JSONObject)requestObject.getParams()).getString("ACTION")
                        ,((JSONObject)requestObject.getParams()).getString("LABEL")
                        ,((JSONObject)requestObject.getParams()).optLong("VALUE"));
                callback.onResult(null,true);
            } catch (Exception e) {
                Logger.error(TAG,"参数解析异常：%s",e);
                callback.onResult(null,false);
            }
        });

        MethodRouter.register("GOOGLE_ANALYTICS", "SCREEN_VIEW", (requestObject, callback) -> {
            try {
                Logger.logScreenView(((JSONObject)requestObject.getParams()).getString("SCREEN_CLASS"));
                callback.onResult(null,true);
            } catch (Exception e) {
                Logger.error(TAG,"参数解析异常：%s",e);
                callback.onResult(null,false);
            }
        });
    }
}
