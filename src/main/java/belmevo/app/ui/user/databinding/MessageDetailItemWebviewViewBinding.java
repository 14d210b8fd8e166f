/*
 * Keeps a message's HTML and loads it into the root web view on each rebind pass.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds message_detail_item_webviwe_view, a message's HTML content.
 */
public class MessageDetailItemWebviewViewBinding extends UserBinding {
    public final WebView webView;
    private String content;

    public MessageDetailItemWebviewViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        webView = (WebView) root;
    }

    public void setContent(String content) {
        this.content = content;
        changed();
    }

    @Override
    protected void bind() {
        // A null content becomes an empty string, so the view is blanked. Each pass reloads the
        // whole page, even when content is unchanged.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
    }
}
