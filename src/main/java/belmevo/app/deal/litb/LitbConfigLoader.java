/*
 * Keeps a JSON config holding black and white lists in LitbConfigPreferences and answers lookups
 * from it. The constructor seeds the store from a bundled asset when nothing is stored yet. It
 * then always queues a network request, and that request's response text replaces the stored JSON.
 * The list readers parse the stored string on every call, so they see whichever version was
 * written last. getPageUrl maps a fixed set of page keys to web URLs.
 */
package belmevo.app.deal.litb;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.NetworkCommunication.request.TitledRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;

public class LitbConfigLoader {
    private static final String TAG = "belmevo.app.f.b.c";

    private RequestQueueManager requestQueue;
    private LitbConfigPreferences preferences;

    public LitbConfigLoader(RequestQueueManager requestQueue, LitbConfigPreferences preferences) {

        // Both fields must be assigned before fetchRemoteConfig runs, because that method and its
        // response listener read them.
        this.requestQueue = requestQueue;
        this.preferences = preferences;
        // Seed the stored config from the bundled asset on first use
        if (TextUtils.isEmpty(preferences.getLitbConfigJson())) {
            JSONObject jsonObject = readLocalConfig();
            if (jsonObject != null) {
                preferences.setLitbConfigJson(jsonObject.toString());
            }
        }
        // The fetch runs on every construction, not only after seeding, so the asset copy serves
        // only until a response arrives.
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        TitledRequest request = new TitledRequest("https://www.parcel-service.example/v5r/appres/android/litb_config.json", "获取兰亭配置", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response text overwrites whatever was stored, including the seeded asset
                // copy. It is not parsed here, so a malformed body shows up only later, as a
                // logged JSONException in the readers.
                preferences.setLitbConfigJson(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the stored JSON is left as it was, so the readers keep using the
                // seeded or previously fetched copy.
                error.printStackTrace();
            }
        });
        Logger.debug(TAG, "构造获取兰亭远程配置请求");
        requestQueue.add(request);
    }

    private JSONObject readLocalConfig() {
        try {
            AssetManager assetManager = AppContext.get().getAssets();
            // try-with-resources closes the reader on every path, including the exception paths.
            // InputStreamReader decodes with the platform default charset.
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(assetManager.open("litb_config.json")))) {

                StringBuilder builder = new StringBuilder();
                String line;
                // readLine drops the line breaks, which is harmless here because JSON treats them
                // as whitespace outside of strings.
                while ((line = bufReader.readLine()) != null) {
                    builder.append(line);
                }
                return new JSONObject(builder.toString());
            }
        } catch (IOException e) {
            Logger.error(TAG, "兰亭白名单本地配置读取异常：%s" + e);
        } catch (JSONException e) {
            Logger.error(TAG, "兰亭白名单本地配置JSON转换异常：%s" + e);
        }
        // Reached only after an IO or parse failure, so the caller gets null and skips seeding.
        return null;
    }

    public Set<String> getBlackList() {
        Set<String> result = new HashSet<>();

        try {

            // Nothing is cached, so a remote update becomes visible on the very next call.
            JSONObject config = new JSONObject(preferences.getLitbConfigJson());

            // If the key is missing or is not an array, getJSONArray throws and the catch returns
            // the empty set. Duplicates collapse in the HashSet, so ["a","a"] yields one entry.
            JSONArray blackList = config.getJSONArray("blackList");
            for (int i = 0; i < blackList.length(); i++) {
                result.add(blackList.getString(i));
            }
        } catch (JSONException e) {
            Logger.error(TAG, "读取兰亭黑名单异常 %s", e);
        }
        return result;
    }

    public Set<String> getWhiteList() {

        Set<String> result = new HashSet<>();
        try {
            JSONObject config = new JSONObject(preferences.getLitbConfigJson());

            // Works like getBlackList, but reads the "whiteList" key.
            JSONArray whiteList = config.getJSONArray("whiteList");
            for (int i = 0; i < whiteList.length(); i++) {
                result.add(whiteList.getString(i));
            }
        } catch (JSONException e) {
            Logger.error(TAG, "读取兰亭白名单异常 %s", e);
        }
        return result;
    }

    /**
     * Returns null for any key outside the listed cases; for example, "orders" maps to the orders
     * page and "home" maps to null. defString must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    public String getPageUrl(String defString) {
        switch (defString) {
            case "account":
                return "https://m.lightinthebox.com/account";
            case "cart":
                return "https://m.lightinthebox.com/cart";
            case "addresses":
                return "https://m.lightinthebox.com/addresses";
            case "orders":
                return "https://m.lightinthebox.com/orders";
            case "productMain":
                return "https://m.lightinthebox.com/_17/personalflow";
            case "customerService":
                return "https://m.lightinthebox.com/ticket/list";
            case "qa":
                return "https://m.lightinthebox.com/my_qa";
        }
        return null;
    }
}
