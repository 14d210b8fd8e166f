package belmevo.app.uikit.widget.web.features;

import android.webkit.WebSettings;
import android.webkit.WebView;

import belmevo.app.uikit.widget.web.UrlInterceptor;

/**
 * Appends "name/version" of the app to the web view's user agent, so the partner site can tell the app apart.
 */
public class UserAgentFeature extends UrlInterceptor {
    private String appName;
    private String appVersion;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void onAttach(WebView webView) {
        WebSettings settings = webView.getSettings();
        String suffix = " " + appName + "/" + appVersion;
        String agent = settings.getUserAgentString();
        if (agent == null || !agent.endsWith(suffix)) {
            settings.setUserAgentString((agent == null ? "" : agent) + suffix);
        }
    }
}
