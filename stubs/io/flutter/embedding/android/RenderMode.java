// Stand-in for Flutter's RenderMode (io.flutter.embedding.android); written from the app's callers.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
