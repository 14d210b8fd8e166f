/*
 * Registers GET_SHIP_CONFIG_FUNCTION, which ignores the request's params and returns what the
 * component's notifier gives for getShipConfig, with the success flag set to true.
 */
package belmevo.app.ui.flutter.common.bridge;

import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.common.plugin.MethodRouter;
import belmevo.app.ui.flutter.common.request.RequestObject;

public final class ShipResourceBridge {
    public static final ShipResourceBridge instance = new ShipResourceBridge();
    private ShipResourceBridge(){}

    public static final void registerShipResourceHandlers(){
        MethodRouter.register("SHIP_RESOURCE_MODULE","GET_SHIP_CONFIG_FUNCTION",ShipResourceBridge :: getShipConfig);
    }

    /**
     * The config is fetched anew on each call; nothing is cached in this class.
     */
    private static final void getShipConfig(final RequestObject request, final MethodRouter.Callback callback){
        callback.onResult(FlutterCommonComponent.getInstance().getNotifier().getShipConfig(),true);
    }
}
