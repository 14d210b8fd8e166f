/*
 * Sends method calls on the yq_plugin_bridge channel to a fresh engine, the way Dart would, and
 * checks the answers. Answers can be success, error or notImplemented, depending on the method
 * type, module and parameters. Native events sent through the event sender must reach a listener
 * on the nativeToFlutter channel. Each test gets its own engine with the bridge registered.
 * Callbacks added to the shared tab-bar singleton are removed again in a finally block.
 */
package belmevo.app.ui.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.common.plugin.PluginBridge;
import belmevo.app.ui.flutter.page.deals.binding.DealsTabBarVisibility;

/** Dart's calls on yq_plugin_bridge reach the app's handlers; native events reach Dart. */
@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {
    /**
     * Rebuilt before every test, so no handler state carries from one test to the next.
     */
    private FlutterEngine engine;

    @Before
    public void setUp() {
        engine = new FlutterEngine(ApplicationProvider.getApplicationContext());
        // Until register runs, the channel has no handler and every call would go unanswered.
        PluginBridge.register(engine);
    }

    /** Calls the bridge as Dart would; returns [kind, value]. */
    private Object[] call(String method, Object arguments) {
        // Slot 0 holds the kind of answer and slot 1 the success value; if no callback fires, both
        // stay null.
        Object[] answer = new Object[2];
        engine.getDartExecutor().invokeMethod("yq_plugin_bridge", method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = "success"; answer[1] = result; }
            @Override public void error(String code, String message, Object details) { answer[0] = "error:" + code + "/" + message; }
            @Override public void notImplemented() { answer[0] = "notImplemented"; }
        });
        // Runs the work that the call queued on the main looper, so a reply posted there is in the
        // array before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /**
     * Map.of throws on null, so params must be a non-null value; tests pass Map.of() for none.
     */
    private static Map<String, Object> request(String module, String function, Object params) {
        return Map.of("module", module, "function", function, "params", params);
    }

    @Test
    public void initializeInfoCarriesVersionAndCookieValues() throws Exception {
        // The uid cookie stored for the API host is what comes back as UID in the init info.
        CookieStore.install().getCookieStore().add(new URI("https://api.parcel-service.example"), new HttpCookie("uid", "u42"));
        Object[] answer = call("METHOD_TYPE_INITIALIZE", request("INITIALIZE_MODULE", "GET_INITIALIZE_INFO", Map.of()));
        assertEquals("success", answer[0]);
        JSONObject info = (JSONObject) answer[1];
        assertEquals("7.9.0", info.getString("APP_VERSION"));
        // BUILD_NUM is the version code as a string, so 7.9.0 pairs with "7900" here.
        assertEquals("7900", info.getString("BUILD_NUM"));
        assertEquals("u42", info.getString("UID"));
    }

    @Test
    public void unknownMethodsAndRoutesAreRefused() {
        // An unknown method type gets notImplemented, while a known type with a bad payload gets
        // an error.
        assertEquals("notImplemented", call("METHOD_TYPE_OTHER", request("A", "B", Map.of()))[0]);
        // A known type given a plain string instead of a request map fails with the method name as
        // code and no message. An unknown module under a known type fails the same way.
        assertEquals("error:METHOD_TYPE_LOGGER/null", call("METHOD_TYPE_LOGGER", "text")[0]);
        assertEquals("error:METHOD_TYPE_LOGGER/null", call("METHOD_TYPE_LOGGER", request("NO_MODULE", "NONE", Map.of()))[0]);
    }

    @Test
    public void tabBarRequestReachesTheListeners() {
        List<Boolean> hidden = new ArrayList<>();
        DealsTabBarVisibility.TabBarHiddenListener listener = hidden::add;
        // The visibility object is a shared instance, so the listener is removed in finally or it
        // would keep firing in later tests.
        DealsTabBarVisibility.Companion.getInstance().addCallback(listener);
        try {
            Object[] answer = call("METHOD_TYPE_HUD", request("_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", Map.of("isHidden", true)));
            assertEquals("success", answer[0]);
            // One request with isHidden true produces exactly one callback with that value.
            assertEquals(List.of(true), hidden);
            // Without isHidden the HUD call errors, and no check follows on whether the listener
            // was called.
            assertEquals("error:METHOD_TYPE_HUD/null", call("METHOD_TYPE_HUD", request("_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", Map.of()))[0]);
        } finally {
            DealsTabBarVisibility.Companion.getInstance().removeCallback(listener);
        }
    }

    @Test
    public void openUrlStartsTheLinkFromTheFrontActivity() {
        // Called only for its side effect; its result is thrown away. The activity built next is
        // the one expected to start the link.
        FlutterCommonComponent.getInstance().getToolsManager().getCurrentActivity();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] answer = call("METHOD_TYPE_NAVIGATOR", request("NAVIGATOR_MODULE", "NAVIGATOR_OPEN_URL", Map.of("URL", "https://deals.parcel-service.example/x")));
        assertEquals("success", answer[0]);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://deals.parcel-service.example/x", started.getDataString());
        assertEquals("success", call("METHOD_TYPE_NAVIGATOR", request("NAVIGATOR_MODULE", "NAVIGATOR_POP", Map.of()))[0]);
        // NAVIGATOR_POP succeeds and finishes that same front activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localizedTextAndDimensionsAreAnswered() throws Exception {
        Object[] text = call("METHOD_TYPE_RESOURCE", request("MULTIPLE_LANGUAGE_MODULE", "GET_RESOURCE_FUNCTION",
                Map.of("FOLDER_NAME", "DealWord", "FILE_NAME", "ResDealWord")));
        assertEquals("success", text[0]);
        // RESOURCE_JSON is JSON text, not an object, so only its first character is checked.
        assertTrue(((JSONObject) text[1]).getString("RESOURCE_JSON").startsWith("{"));
        JSONObject dims = (JSONObject) call("METHOD_TYPE_RESOURCE", request("USER_DIMENSION_MODULE", "GET_DIMENSION_FUNCTION", Map.of()))[1];
        assertEquals("en", dims.getString("LANGUAGE"));
        // The test expects PHRASE to be an integer below 100 for the default locale.
        assertTrue(dims.getInt("PHRASE") < 100);
        JSONObject defaults = (JSONObject) call("METHOD_TYPE_RESOURCE", request("DEALS_RESOURCE_MODULE", "GET_DEALS_DEFAULT_CONFIG_FUNCTION", Map.of()))[1];
        // SETTING is itself a JSON string and must be parsed again to find its routes key.
        assertTrue(new JSONObject(defaults.getString("SETTING")).has("routes"));
        // Only success is ruled out for a folder that does not exist; error or notImplemented both
        // pass.
        assertFalse(call("METHOD_TYPE_RESOURCE", request("MULTIPLE_LANGUAGE_MODULE", "GET_RESOURCE_FUNCTION",
                Map.of("FOLDER_NAME", "None", "FILE_NAME", "None")))[0].equals("success"));
    }

    @Test
    public void loginChangeIsSentOnTheEventChannel() throws Exception {
        List<Object> events = new ArrayList<>();
        // An error on the stream adds its code to the list, so a stray error would also raise the
        // count checked below.
        engine.getDartExecutor().listen("com.belmevo.app.nativeToFlutter", null, new EventChannel.EventSink() {
            @Override public void success(Object event) { events.add(event); }
            @Override public void error(String code, String message, Object details) { events.add(code); }
        });
        FlutterCommonComponent.getInstance().getEventSender().send("UserLoginStateChange", Map.of("UID", "u7"));
        // The count is checked right after send with no looper idle, so delivery must happen
        // during the send call itself.
        assertEquals(1, events.size());
        assertEquals("u7", ((JSONObject) events.get(0)).getJSONObject("UserLoginStateChange").getString("UID"));
    }
}
