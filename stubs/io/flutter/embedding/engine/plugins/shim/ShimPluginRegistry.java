// Stand-in for Flutter's ShimPluginRegistry (io.flutter.embedding.engine.plugins.shim); written from the app's
// callers (PluginBridge). A plugin key is registered once per engine; its registrar reaches the engine's messenger.
package io.flutter.embedding.engine.plugins.shim;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.PluginRegistry;

public class ShimPluginRegistry implements PluginRegistry {
    private static final Map<FlutterEngine, Set<String>> KEYS = new WeakHashMap<>();
    private final FlutterEngine flutterEngine;

    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    private Set<String> keys() {
        synchronized (KEYS) {
            Set<String> keys = KEYS.get(flutterEngine);
            if (keys == null) {
                keys = new HashSet<>();
                KEYS.put(flutterEngine, keys);
            }
            return keys;
        }
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        if (!keys().add(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        // This registrar only hands out the engine's messenger, while Flutter's Registrar also
        // gives the activity, the context and other hooks.
        return () -> flutterEngine.getDartExecutor();
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return keys().contains(pluginKey);
    }
}
