package belmevo.app.uikit.widget.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import belmevo.app.uikit.widget.web.UrlInterceptor;

/**
 * Holds Callback, the web client item (UrlInterceptor) under the name some screens use; the proxy client itself is
 * PartnerWebViewClient.
 */
public final class WebViewClientProxy {
    private WebViewClientProxy() {
    }

    /** Answers with WebViewHandler.Result, so subclasses may return what super returns. */
    public abstract static class Callback extends UrlInterceptor {
        @Override
        public WebViewHandler.Result<Void> onPageStarted(WebView view, String url, Bitmap favicon) {
            return new WebViewHandler.Result<>(false, null);
        }

        @Override
        public WebViewHandler.Result<Void> onPageFinished(WebView view, String url) {
            return new WebViewHandler.Result<>(false, null);
        }

        @Override
        public WebViewHandler.Result<Void> onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            return new WebViewHandler.Result<>(false, null);
        }
    }
}
