// Stand-in for Flutter's MethodCall (io.flutter.plugin.common); written from the app's callers.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
