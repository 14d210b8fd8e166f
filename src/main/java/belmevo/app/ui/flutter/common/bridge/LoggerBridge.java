/*
 * Registers three LOGGER handlers, LOG, LOG_DEBUG and LOG_ERROR, which differ only in the Logger
 * level they write at. Each reads TAG and MESSAGE from the JSON params and passes them straight
 * through, then reports success. If the params cannot be read, the failure is logged under this
 * class's own tag and reported as a failure.
 */
package belmevo.app.ui.flutter.common.bridge;

import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.flutter.common.plugin.MethodRouter;

public class LoggerBridge {

    private static final String TAG = LoggerBridge.class.getSimpleName();



    public static void registerLoggerHandlers(){
        MethodRouter.register("LOGGER","LOG", (requestObject, mCallback) -> {
            try {
                // Both TAG and MESSAGE are required. getString throws JSONException when either is
                // missing, and the catch turns that into a false result.
                JSONObject params = (JSONObject) requestObject.getParams();
                Logger.log(params.getString("TAG"), params.getString("MESSAGE"));
                mCallback.onResult(null,true);
            } catch (Exception e) {
                Logger.error(TAG, "参数解析异常:%s", e);
                mCallback.onResult(null,false);
            }
        });

        MethodRouter.register("LOGGER","LOG_DEBUG", (requestObject, mCallback) -> {
            try {
                JSONObject params = (JSONObject) requestObject.getParams();
                Logger.debug(params.getString("TAG"), params.getString("MESSAGE"));
                mCallback.onResult(null,true);
            } catch (Exception e) {
                Logger.error(TAG, "参数解析异常:%s", e);
                mCallback.onResult(null,false);
            }
        });

        MethodRouter.register("LOGGER","LOG_ERROR", (requestObject, mCallback) -> {
            try {
                JSONObject params = (JSONObject) requestObject.getParams();
                // The caller's TAG is used here, while the catch below logs under LoggerBridge's
                // tag.
                Logger.error(params.getString("TAG"), params.getString("MESSAGE"));
                mCallback.onResult(null,true);
            } catch (Exception e) {
                Logger.error(TAG, "参数解析异常:%s", e);
                mCallback.onResult(null,false);
            }
        });
    }
}
