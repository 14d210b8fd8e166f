package belmevo.app.uikit.widget.webview;

import belmevo.app.uikit.widget.web.Callbacks;

/**
 * Holds Result, the web client answer (Callbacks.Result) under the name some screens use.
 */
public final class WebViewHandler {
    private WebViewHandler() {
    }

    public static class Result<T> extends Callbacks.Result<T> {
        public Result(boolean handled, T value) {
            super(handled, value);
        }
    }
}
