/*
 * Hosts a single WebView under a toolbar, built in code without a layout file. createIntent packs
 * the title, URL and colour into extras, with -1 meaning keep the toolbar's default background.
 * onCreate reads them back, enables JavaScript and DOM storage, and either restores the saved web
 * state or loads the URL. The webView field is shared by the save, back and destroy callbacks,
 * which rely on onCreate having set it.
 */
package belmevo.app.uikit.activityandfragment.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * An in-app web page under a toolbar with the page's title and a back button; the toolbar takes the
 * given colour unless it is -1. Links open inside the page, and back goes back in the page's history
 * before it closes the screen.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String TITLE = "title";
    private static final String URL = "url";
    private static final String COLOR = "color";

    private WebView webView;

    public static Intent createIntent(Context context, String title, String url) {
        // A colour of -1 leaves the toolbar's background unchanged.
        return createIntent(context, title, url, -1);
    }

    public static Intent createIntent(Context context, String title, String url, int color) {
        return new Intent(context, WebViewActivity.class).putExtra(TITLE, title).putExtra(URL, url).putExtra(COLOR, color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(getIntent().getStringExtra(TITLE));
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Color.WHITE is -1 as an int, so asking for white is treated as no colour.
        int color = getIntent().getIntExtra(COLOR, -1);
        if (color != -1) {
            toolbar.setBackgroundColor(color);
        }
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 gives the web view all the height left under the toolbar.
        content.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        // The intent's URL loads on first start, and also when restoreState returns null because
        // it could not restore anything.
        if (savedInstanceState == null || !restore(savedInstanceState)) {
            webView.loadUrl(getIntent().getStringExtra(URL));
        }
    }

    private boolean restore(Bundle savedInstanceState) {
        return webView.restoreState(savedInstanceState) != null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and only closes the screen when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
