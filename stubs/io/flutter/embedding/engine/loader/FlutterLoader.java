// Stand-in for Flutter's FlutterLoader (io.flutter.embedding.engine.loader); written from the app's callers. There
// is no native library or Dart bundle to load: initialization only records that it was asked for.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    private boolean initialized;

    public void startInitialization(Context applicationContext) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("startInitialization needs a context");
        }
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }
}
