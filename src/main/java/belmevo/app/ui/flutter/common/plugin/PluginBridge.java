/*
 * Connects Flutter calls to native handlers. register sets up a JSON-coded "yq_plugin_bridge"
 * method channel on the engine, registers the generated plugins, and installs a PluginBridge as
 * the call handler. It also attaches the shared event sender to the same messenger for
 * native-to-Flutter events. onMethodCall accepts only listed method names whose argument is a JSON
 * object with module, function and params. It wraps these in a RequestObject for MethodRouter and
 * turns the handler's answer into a single success or error reply.
 */
package belmevo.app.ui.flutter.common.plugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.common.request.RequestObject;
import belmevo.app.ui.flutter.common.request.RequestPayload;

public class PluginBridge implements MethodChannel.MethodCallHandler {

    public static void register(FlutterEngine flutterEngine){
        PluginRegistry shimPluginRegistry = new ShimPluginRegistry(flutterEngine);

        if (shimPluginRegistry.hasPlugin(TAG)) {
            return;
        }

        BinaryMessenger messenger = shimPluginRegistry.registrarFor(TAG).messenger();

        if (messenger == null) {
            return;
        }

        MethodChannel methodChannel = new MethodChannel(
                messenger,
                "yq_plugin_bridge",
                JSONMethodCodec.INSTANCE
        );

        //  手动注册项目所依赖的 flutter plugin
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        // Each register call that gets this far installs a new handler; the bridge keeps its own
        // state only per call, through the callback.
        methodChannel.setMethodCallHandler(new PluginBridge());

        //  下行消息通道
        FlutterCommonComponent.getInstance().getEventSender().register(messenger);
    }

    //  插件注册键，同时用作日志标签
    private static final String TAG = "belmevo.app.ui.flutter.common.e.a";

    /**
     * The method name only gates the call; routing uses module and function from the arguments, so
     * every listed name reaches the same router.
     */
    private final List<String> supportedMethods = Arrays.asList(
            "METHOD_TYPE_NETWORK",
            "METHOD_TYPE_RESOURCE",
            "METHOD_TYPE_LOGGER",
            "METHOD_TYPE_HUD",
            "METHOD_TYPE_NAVIGATOR",
            "METHOD_TYPE_INITIALIZE"
    );

    @Override
    public void onMethodCall(final MethodCall methodCall, final MethodChannel.Result result) {
        if (!supportedMethods.contains(methodCall.method)) {
            Logger.d(TAG, "MethodCall方法类型不正确：%s", methodCall.method);
            result.notImplemented();
            return;
        }
        // With the JSON codec, map arguments arrive as JSONObject. Null, lists or plain values are
        // answered with an error whose code is the method name and whose details are the raw
        // arguments.
        if (!(methodCall.arguments instanceof JSONObject)) {
            Logger.d(TAG, "MethodCall参数格式不正确：%s", methodCall.arguments);
            result.error(methodCall.method, null, methodCall.arguments);
            return;
        }

        try {
            // All three keys must be present, otherwise getString or get throws JSONException and
            // the catch below sends the error reply. A params value of JSON null is allowed and
            // passed on as is.
            String module = ((JSONObject) methodCall.arguments).getString("module");
            String function = ((JSONObject) methodCall.arguments).getString("function");
            Object params = ((JSONObject) methodCall.arguments).get("params");
            MethodRouter.dispatch(
                new RequestObject(module, function, params),
                new MethodRouter.Callback() {
                    // Flutter rejects a second reply on the same Result, so only the first
                    // callback from a handler is forwarded and any later ones are ignored.
                    boolean handled;
                    @Override
                    public void onResult(Object resultObj, boolean success) {
                        if (handled) return;
                        handled = true;

                        if (success) {
                            result.success(resultObj);
                        } else {
                            // A failure carrying a RequestPayload becomes an error with its module
                            // as code, function as message and params as details. Any other
                            // failure result, such as the null sent when no handler is registered,
                            // yields the method name as code with the original arguments.
                            if (resultObj instanceof RequestPayload) {
                                RequestPayload requestPayload = (RequestPayload) resultObj;
                                result.error(requestPayload.module, requestPayload.function, requestPayload.params);
                            } else {
                                result.error(methodCall.method, null, methodCall.arguments);
                            }
                        }
                    }
                }
            );
        } catch (JSONException e) {
            Logger.d(TAG, "解析MethodCall参数异常：%s", e);
            result.error(methodCall.method, null, methodCall.arguments);
        }
    }
}
