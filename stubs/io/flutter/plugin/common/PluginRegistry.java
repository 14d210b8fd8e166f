// Stand-in for Flutter's PluginRegistry (io.flutter.plugin.common), the v1 plugin registry; written from the app's
// callers (PluginBridge).
package io.flutter.plugin.common;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    interface Registrar {
        BinaryMessenger messenger();
    }
}
