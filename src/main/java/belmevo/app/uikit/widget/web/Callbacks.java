package belmevo.app.uikit.widget.web;

/**
 * What a UrlInterceptor answers from a web client callback.
 */
public final class Callbacks {
    private Callbacks() {
    }

    /**
     * handled stops the callback at this item; value is then the client's answer (for a URL load, true keeps the
     * web view from loading it). An unhandled result lets the next item, then the default client, run.
     */
    public static class Result<T> {
        public final boolean handled;
        public final T value;

        public Result(boolean handled, T value) {
            this.handled = handled;
            this.value = value;
        }
    }
}
