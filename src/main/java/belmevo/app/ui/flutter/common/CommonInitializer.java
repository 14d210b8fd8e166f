/*
 * Wires up nine Flutter bridges by calling each bridge's static register method, in a fixed
 * sequence, from the constructor. The object keeps no state, so constructing it is the whole
 * effect. Each new instance repeats every registration.
 */
package belmevo.app.ui.flutter.common;

import belmevo.app.ui.flutter.common.bridge.DealsResourceFlutterBridge;
import belmevo.app.ui.flutter.common.bridge.DimensionHandler;
import belmevo.app.ui.flutter.common.bridge.FirebaseBridge;
import belmevo.app.ui.flutter.common.bridge.GoogleAnalyticsBridge;
import belmevo.app.ui.flutter.common.bridge.InitializeBridge;
import belmevo.app.ui.flutter.common.bridge.LoggerBridge;
import belmevo.app.ui.flutter.common.bridge.NavigatorBridge;
import belmevo.app.ui.flutter.common.bridge.ResourceBridge;
import belmevo.app.ui.flutter.common.bridge.ShipResourceBridge;

public class CommonInitializer {

    /**
     * The constructor has side effects: building an instance is what performs the registrations.
     */
    public CommonInitializer(){
        initModules();
    }

    private void initModules(){
        DealsResourceFlutterBridge.registerDealsFunctions();
        FirebaseBridge.registerFirebaseHandlers();
        InitializeBridge.registerInitializeHandlers();
        LoggerBridge.registerLoggerHandlers();
        ResourceBridge.registerResourceHandlers();
        NavigatorBridge.registerNavigatorAndHudHandlers();
        GoogleAnalyticsBridge.registerGoogleAnalyticsHandlers();
        ShipResourceBridge.registerShipResourceHandlers();
        DimensionHandler.registerDimensionHandlers();
    }

}
