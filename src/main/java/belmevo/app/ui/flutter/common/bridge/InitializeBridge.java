/*
 * Registers GET_INITIALIZE_INFO, which hands the Flutter side one map holding the proxy settings,
 * build number, app version and the did and uid cookie values.
 */
package belmevo.app.ui.flutter.common.bridge;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.flutter.common.plugin.MethodRouter;

public class InitializeBridge {

    private static final String TAG = InitializeBridge.class.getSimpleName();

    public static void registerInitializeHandlers(){

        MethodRouter.register("INITIALIZE_MODULE", "GET_INITIALIZE_INFO", (requestObject, callback) -> {
            try {
                Map<String,Object> initInfo = new HashMap<>();
                // System.getProperty returns null when the proxy property is not set, so HTTP_HOST
                // and HTTP_PORT can be null in the map.
                initInfo.put("HTTP_HOST", System.getProperty("http.proxyHost"));
                initInfo.put("HTTP_PORT", System.getProperty("http.proxyPort"));
                // The version code is sent as text, so 42 becomes "42".
                initInfo.put("BUILD_NUM", String.valueOf(AppContext.getVersionCode()));
                initInfo.put("APP_VERSION", AppContext.getVersionName());

                initInfo.put("DID", CookieStore.getValue("did"));
                initInfo.put("UID", CookieStore.getValue("uid"));
                callback.onResult(initInfo,true);
            } catch (Exception e) {
                Logger.error(TAG,"获取网络代理信息失败：%s",e);
                callback.onResult(null,false);
            }
        });

    }
}
