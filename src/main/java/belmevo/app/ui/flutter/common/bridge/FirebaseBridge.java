/*
 * Registers a FIREBASE_LOG_EVENT handler that turns a JSON request into an analytics event.
 * EVENT_NAME names the event, and each entry of the EVENT_VALUE object becomes a string entry in a
 * Bundle that is passed to Logger.logEvent.
 */
package belmevo.app.ui.flutter.common.bridge;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.flutter.common.plugin.MethodRouter;

public class FirebaseBridge {
    private static final String TAG = FirebaseBridge.class.getSimpleName();


    public static void registerFirebaseHandlers(){
        MethodRouter.register("FIREBASE", "FIREBASE_LOG_EVENT",(requestObject, callback) -> {
            try {
                String eventName = ((JSONObject) requestObject.getParams()).getString("EVENT_NAME");
                JSONObject eventValue = ((JSONObject) requestObject.getParams()).getJSONObject("EVENT_VALUE");
                Bundle bundle = new Bundle();
                // getString coerces non-string values, so a number 5 is stored as "5".
                for (Iterator<String> itKey = eventValue.keys(); itKey.hasNext(); ) {
                    String key = itKey.next();
                    bundle.putString(key, eventValue.getString(key));
                }
                Logger.logEvent(eventName, bundle);
                callback.onResult(null,true);
            } catch (Exception e) {
                Logger.error(TAG,"参数解析异常：%s",e);
                callback.onResult(null,false);
            }
        });
    }
}
