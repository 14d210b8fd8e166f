/*
 * Serves localized text resources to Flutter. GET_RESOURCE_FUNCTION builds an asset path from
 * FOLDER_NAME, FILE_NAME and the current language, reads that asset line by line and returns its
 * whole text under RESOURCE_JSON. A missing parameter or an unreadable asset reports failure, and
 * the stream is closed whether or not reading succeeded.
 */
package belmevo.app.ui.flutter.common.bridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.AppLocale;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.common.plugin.MethodRouter;

public class ResourceBridge {

    private static final String TAG = ResourceBridge.class.getName();

    public static void registerResourceHandlers(){
        MethodRouter.register("MULTIPLE_LANGUAGE_MODULE", "GET_RESOURCE_FUNCTION", (requestObject, mCallback) -> {
            try {
                StringBuilder builder = new StringBuilder();
                InputStream inputStream = null;
                BufferedReader reader;
                AppLocale shipLocale = FlutterCommonComponent.getInstance().getSettings();

                // Assets are laid out as Resource/<folder>/<file>.<language>.json
                String path = String.format("Resource/%s/%s.%s.json", ((JSONObject) requestObject.getParams()).getString("FOLDER_NAME"), ((JSONObject) requestObject.getParams()).getString("FILE_NAME"), shipLocale.getLanguage());

                try {
                    inputStream = AppContext.getContext().getResources().getAssets().open(path);
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    // readLine strips line terminators, so every line ending becomes '\n'. The
                    // returned text ends with a newline unless the asset is empty.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append('\n');
                    }
                    Map<String, Object> result = new HashMap<>();
                    result.put("RESOURCE_JSON", builder.toString());
                    mCallback.onResult(result, true);
                } catch (IOException e) {
                    mCallback.onResult(null, false);
                    Logger.error(TAG, "读取词条异常：%s", e);
                } finally {
                    if (inputStream!=null){
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Logger.error(TAG, "读取词条异常：%s", e);
                        }
                    }
                }
            } catch (JSONException e) {
                mCallback.onResult(null, false);
                Logger.error(TAG, "读取词条异常：%s", e);
            }
        });
    }
}
