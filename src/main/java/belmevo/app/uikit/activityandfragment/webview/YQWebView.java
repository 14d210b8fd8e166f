package belmevo.app.uikit.activityandfragment.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import belmevo.app.uikit.widget.web.PartnerWebViewClient;

/**
 * The app's web view. A PartnerWebViewClient set on it gets to prepare this view (user agent, debugging) through
 * its items before anything loads.
 */
public class YQWebView extends WebView {
    public YQWebView(Context context) {
        super(context);
    }

    public YQWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YQWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        if (client instanceof PartnerWebViewClient) {
            ((PartnerWebViewClient) client).attach(this);
        }
    }
}
