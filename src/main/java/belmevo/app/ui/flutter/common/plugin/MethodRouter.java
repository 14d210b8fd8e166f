/*
 * Routes requests from Flutter to handlers kept in a static registry keyed by module and function
 * joined with a hyphen. dispatch lets the handler found for a request answer through the callback.
 * When no handler is found, dispatch reports failure with a null result.
 */
package belmevo.app.ui.flutter.common.plugin;

import java.util.HashMap;

import belmevo.app.ui.flutter.common.request.RequestObject;

public class MethodRouter {

    public interface Handler {
        void handle(RequestObject requestObject, Callback callback);
    }

    public interface Callback {
        void onResult(Object resultObj, boolean success);
    }

    private static final HashMap<String, Handler> handlers = new HashMap<>();

    public static void dispatch(RequestObject requestObject, Callback callback) {
        Handler handler = handlers.get(requestObject.getModule() + "-" + requestObject.getFunction());
        if(handler != null) {
            handler.handle(requestObject, callback);
        }else {
            callback.onResult(null, false);
        }
    }

    /**
     * Overwrites any handler already under the key. Because the parts are joined with a hyphen,
     * module "a-b" with function "c" and module "a" with function "b-c" share the key "a-b-c".
     */
    public static void register(String module, String function, Handler handler) {
        String key = module + "-" + function;
        handlers.put(key, handler);
    }
}
