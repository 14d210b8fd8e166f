package belmevo.app.uikit.widget.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * One item of a PartnerWebViewClient: it sees the web client callbacks in turn and may handle them. Every
 * callback here passes; subclasses override the ones they need. WebFeature, WebPlugin, WebClientSupport.BaseWebClient
 * and WebViewClientProxy.Callback are this concept under the names other screens use.
 */
public abstract class UrlInterceptor {

    /** Called when the client is set on a YQWebView, before anything loads. */
    public void onAttach(WebView webView) {
    }

    public Callbacks.Result<Void> onPageStarted(WebView view, String url, Bitmap favicon) {
        return new Callbacks.Result<>(false, null);
    }

    public Callbacks.Result<Void> onPageFinished(WebView view, String url) {
        return new Callbacks.Result<>(false, null);
    }

    public Callbacks.Result<Boolean> shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public Callbacks.Result<Boolean> shouldOverrideUrlLoading(WebView view, String url) {
        return new Callbacks.Result<>(false, false);
    }

    public Callbacks.Result<Void> onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        return new Callbacks.Result<>(false, null);
    }

    public Callbacks.Result<Void> onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return new Callbacks.Result<>(false, null);
    }

    public Callbacks.Result<Void> doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        return new Callbacks.Result<>(false, null);
    }
}
