/*
 * Answers the USER_DIMENSION_MODULE / GET_DIMENSION_FUNCTION call from Flutter with a map of
 * language, country and phrase values. It reads these from the settings and theme objects of the
 * shared FlutterCommonComponent. registerDimensionHandlers must run before the router can dispatch
 * to getDimension.
 */
package belmevo.app.ui.flutter.common.bridge;

import java.util.HashMap;

import belmevo.app.index.AppLocale;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.common.plugin.MethodRouter;
import belmevo.app.ui.flutter.common.request.RequestObject;
import belmevo.app.fundamental.preferences.PreferencesTools;

public final class DimensionHandler {
    public static final DimensionHandler instance = new DimensionHandler();
    private DimensionHandler(){}

    public static final void registerDimensionHandlers(){
        MethodRouter.register("USER_DIMENSION_MODULE","GET_DIMENSION_FUNCTION",DimensionHandler :: getDimension);
    }

    /**
     * Reports success whenever the lookups return. PHRASE keeps only the last two digits, so 1234
     * becomes 34, and by Java's remainder rule -1234 becomes -34.
     */
    private static final void getDimension(final RequestObject requestObject, final MethodRouter.Callback mCallback) {

        FlutterCommonComponent component = FlutterCommonComponent.getInstance();
        AppLocale appLocale = component.getSettings();
        PreferencesTools themePreferences = component.getTheme();


        HashMap<String,Object> dimensions = new HashMap<>();
        dimensions.put("LANGUAGE",appLocale.getLanguage());
        dimensions.put("COUNTRY", themePreferences.getCountry());
        dimensions.put("PHRASE", themePreferences.getPhrase() % 100);

        mCallback.onResult(dimensions,true);
    }
}
