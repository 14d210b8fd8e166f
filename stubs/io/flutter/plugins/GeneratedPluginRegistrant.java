// Stand-in for the Flutter tool's GeneratedPluginRegistrant (io.flutter.plugins), generated from the Dart app's
// plugin list; the Dart app is not in this repository, so it registers no plugins.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
