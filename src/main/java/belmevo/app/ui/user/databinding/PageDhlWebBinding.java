package belmevo.app.ui.user.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds page_dhl_web, a bare page of the partner shop: its web view.
 */
public class PageDhlWebBinding extends UserBinding {
    public final WebView webView;

    public PageDhlWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = (WebView) root;
    }

    @Override
    protected void bind() {
    }
}
