package belmevo.app.uikit.widget.web.clients;

import android.graphics.Bitmap;
import android.webkit.WebView;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.widget.web.Callbacks;
import belmevo.app.uikit.widget.web.WebClientSupport;

/**
 * For debug builds only: lets a desktop debugger inspect the web view and logs each page (URLs may carry tokens).
 */
public class DebugItem extends WebClientSupport.BaseWebClient {
    private static final String TAG = "web";

    @Override
    public void onAttach(WebView webView) {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    @Override
    public Callbacks.Result<Void> onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.d(TAG, "page started %s", url);
        return super.onPageStarted(view, url, favicon);
    }

    @Override
    public Callbacks.Result<Void> onPageFinished(WebView view, String url) {
        Logger.d(TAG, "page finished %s", url);
        return super.onPageFinished(view, url);
    }
}
