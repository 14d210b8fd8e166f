package belmevo.app.fundamental.configuration;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import belmevo.app.R;
import belmevo.app.fundamental.analytics.Logger;

/**
 * Base of the modules' configurations. A configuration registers its module's parts (search modules, ...) when its
 * class is initialised; {@link #load} initialises the app's configurations once, at start, and keeps one instance of
 * each under its {@link ModuleName}.
 */
public abstract class ModuleConfiguration {
    private static final String TAG = "ModuleConfiguration";
    private static final Map<String, ModuleConfiguration> configurations = new LinkedHashMap<>();

    /**
     * Loads the configurations listed in the array resource {@code module_configurations}.
     */
    public static void load(Context context) {
        load(context.getResources().getStringArray(R.array.module_configurations));
    }

    /**
     * Initialises each named class (running its static registrations) and keeps an instance of it. A class that is
     * missing or fails is logged and skipped; a name already loaded is not loaded again.
     */
    public static synchronized void load(String... classNames) {
        for (String className : classNames) {
            try {
                Class<? extends ModuleConfiguration> type =
                        Class.forName(className).asSubclass(ModuleConfiguration.class);
                String name = nameOf(type);
                if (!configurations.containsKey(name)) {
                    configurations.put(name, type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
                Logger.error(TAG, "module configuration %s not loaded: %s", className, e);
            }
        }
    }

    /**
     * The loaded configuration of this type, or null when it was not loaded.
     */
    public static synchronized <T extends ModuleConfiguration> T get(Class<T> type) {
        return type.cast(configurations.get(nameOf(type)));
    }

    public static synchronized ModuleConfiguration get(String moduleName) {
        return configurations.get(moduleName);
    }

    private static String nameOf(Class<?> type) {
        ModuleName name = type.getAnnotation(ModuleName.class);
        return name != null ? name.value() : type.getName();
    }
}
