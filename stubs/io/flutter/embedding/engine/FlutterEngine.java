// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine), whose engine is not served; written from the
// app's callers. It runs no Dart: it owns the message channel hub (DartExecutor) the app's channels register on.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
        dartExecutor.clear();
    }
}
