/*
 * Routes each WebViewClient callback through the registered UrlInterceptors via dispatch, which
 * asks them in insertion order and stops at the first Result marked handled. For void callbacks, a
 * handled result suppresses the WebViewClient default. For URL loading, the load is blocked only
 * when a handled Result's value is true. attach forwards onAttach to every item registered so far,
 * once the client is on the web view.
 */
package belmevo.app.uikit.widget.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * A web client made of UrlInterceptor items. Each callback goes to the items in the order they were added until
 * one handles it; when none does, WebViewClient's default runs (an SSL error is then cancelled).
 */
public class PartnerWebViewClient extends WebViewClient {
    private final List<UrlInterceptor> interceptors = new ArrayList<>();

    /**
     * Lets dispatch run any one callback on an item and receive its typed Result.
     */
    private interface Call<T> {
        Callbacks.Result<T> on(UrlInterceptor interceptor);
    }

    /** A null item (one left out of a list) is skipped. */
    public void addInterceptor(UrlInterceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    public void attach(WebView webView) {
        // Items added after attach never receive onAttach, so all of them must be added first.
        for (UrlInterceptor interceptor : interceptors) {
            interceptor.onAttach(webView);
        }
    }

    private <T> Callbacks.Result<T> dispatch(Call<T> call) {
        for (UrlInterceptor interceptor : interceptors) {
            Callbacks.Result<T> result = call.on(interceptor);
            // A null answer counts as unhandled, so the loop moves on to the next item.
            if (result != null && result.handled) {
                return result;
            }
        }
        // null means no item handled the callback; each caller then falls back to super, or to
        // false for URL loads.
        return null;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (dispatch(i -> i.onPageStarted(view, url, favicon)) == null) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (dispatch(i -> i.onPageFinished(view, url)) == null) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Callbacks.Result<Boolean> result = dispatch(i -> i.shouldOverrideUrlLoading(view, request));
        // A handled Result whose value is null or false still stops later items but lets the web
        // view load. With no handler the answer is false, which is also WebViewClient's default.
        return result != null && Boolean.TRUE.equals(result.value);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Callbacks.Result<Boolean> result = dispatch(i -> i.shouldOverrideUrlLoading(view, url));
        // The string form follows the same rule; UrlInterceptor's request form forwards here by
        // default, so an item overriding only this one sees both.
        return result != null && Boolean.TRUE.equals(result.value);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (dispatch(i -> i.onReceivedError(view, request, error)) == null) {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (dispatch(i -> i.onReceivedSslError(view, handler, error)) == null) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (dispatch(i -> i.doUpdateVisitedHistory(view, url, isReload)) == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }
}
