/*
 * Turns on DOM storage and JavaScript for the given WebView settings and sets mixed-content
 * handling to compatibility mode.
 */
package belmevo.app.uikit.widget;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

public class WebViewConfigurer {

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebSettings(WebSettings webSettings){
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

}
