/*
 * Registers navigation and toast handlers for Flutter. NAVIGATOR_POP and NAVIGATOR_OPEN_URL act on
 * the activity that the tools manager reports as current, and they report failure when there is
 * none or it is finishing. The two HUD_MODULE handlers show a toast with a message from the JSON
 * params; only the success toast falls back to a default text.
 */
package belmevo.app.ui.flutter.common.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.common.plugin.MethodRouter;
import belmevo.app.uikit.utils.ToastUtils;

public class NavigatorBridge {

    private static final String TAG = NavigatorBridge.class.getName();

    public static void registerNavigatorAndHudHandlers(){
        MethodRouter.register("NAVIGATOR_MODULE","NAVIGATOR_POP",(requestObject, callback) -> {
            Activity activity = FlutterCommonComponent.getInstance().getToolsManager().getCurrentActivity();
            // An activity that is already finishing is not finished again, and the caller is told
            // the pop did not happen.
            if(activity!=null&&!activity.isFinishing()) {
                activity.finish();
                callback.onResult(null,true);
            }else {
                Logger.error(TAG,"栈内无Activity，无法关闭. %s",requestObject.toString());
                callback.onResult(null,false);
            }
        });

        MethodRouter.register("NAVIGATOR_MODULE","NAVIGATOR_OPEN_URL",(requestObject, callback) -> {

            Activity activity = FlutterCommonComponent.getInstance().getToolsManager().getCurrentActivity();
            if(activity!=null&&!activity.isFinishing()){
                String url;
                try{
                    // A missing URL, or params that are not a JSONObject, end the call here with a
                    // false result before any intent is built.
                    url = ((JSONObject)requestObject.getParams()).getString("URL");
                } catch (Exception e) {
                    Logger.error(TAG,"解析URL参数异常: %s\n%s",requestObject.toString(),e);
                    callback.onResult(null,false);
                    return;
                }
                // An empty URL leaves the uri null, so the intent carries no data.
                Uri uri = null;
                if (!TextUtils.isEmpty(url)) {
                    uri = Uri.parse(url);
                }
                try{
                    // Any exception from startActivity, such as ActivityNotFoundException when
                    // nothing handles the uri, is caught below and reported as false.
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    activity.startActivity(intent);
                    callback.onResult(null,true);
                } catch (Exception e) {
                    Logger.error(TAG,"无法使用URL打开页面. %s",e);
                    callback.onResult(null,false);
                }
            }else{
                Logger.error(TAG,"栈内无Activity，无法使用URL打开页面. %s",requestObject.toString());
                callback.onResult(null,false);
            }

        });



        MethodRouter.register("HUD_MODULE","SHOW_SUCCESS_HUD",(requestObject, callback) -> {
            try {
                JSONObject params = (JSONObject) requestObject.getParams();
                // isNull is true both when MESSAGE is absent and when it is JSON null, so either
                // case shows the default text.
                if(params.isNull("MESSAGE")) {
                    // No message given: fall back to the default success text
                    ToastUtils.show(AppPreferences.successMessage.getText());
                }else{
                    String message = params.getString("MESSAGE");
                    ToastUtils.show(message);
                }
                callback.onResult(null,true);
            } catch (JSONException e) {
                Logger.error(TAG,"参数解析异常: %s\n%s",requestObject.toString(),e);
                callback.onResult(null,false);
            }

        });

        MethodRouter.register("HUD_MODULE","SHOW_ERROR_HUD",(requestObject, callback) -> {
            try {
                JSONObject params = (JSONObject) requestObject.getParams();
                // Unlike the success toast, there is no default here: a missing MESSAGE throws
                // JSONException and the call reports false.
                ToastUtils.show(params.getString("MESSAGE"));
                callback.onResult(null,true);
            } catch (JSONException e) {
                Logger.error(TAG,"参数解析异常: %s\n%s",requestObject.toString(),e);
                callback.onResult(null,false);
            }

        });

    }
}
