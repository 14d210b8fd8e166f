package belmevo.app.feature.common.website.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The app's web site in a page of its own: the "url" argument, or the site's start page.
 */
public class WebsiteFragment extends Fragment {
    public static final String HOME = "https://www.parcels.example/";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString("url");
        webView.loadUrl(url == null ? HOME : url);
        return webView;
    }
}
