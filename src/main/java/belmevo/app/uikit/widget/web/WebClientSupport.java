package belmevo.app.uikit.widget.web;

import android.webkit.WebView;

/**
 * Holds BaseWebClient, the UrlInterceptor under the name some screens use.
 */
public final class WebClientSupport {
    private WebClientSupport() {
    }

    /** A UrlInterceptor whose URL loads (string form) go to handleUrl. */
    public static class BaseWebClient extends UrlInterceptor {
        public Callbacks.Result<Boolean> handleUrl(WebView view, String url) {
            return new Callbacks.Result<>(false, false);
        }

        @Override
        public Callbacks.Result<Boolean> shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, url);
        }
    }
}
