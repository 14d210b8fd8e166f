package belmevo.app.uikit.widget.webclient.clients;

import android.webkit.WebView;

import belmevo.app.uikit.widget.web.Callbacks;
import belmevo.app.uikit.widget.web.WebClientSupport;

/**
 * Tells a page whether its web view can go back and forward, after each page and history change.
 * Never handles a callback, so the other items still run.
 */
public class NavigationStateClient extends WebClientSupport.BaseWebClient {
    /** What shows the back and forward state. */
    public interface Target {
        void setCanGoBack(boolean canGoBack);

        void setCanGoForward(boolean canGoForward);
    }

    private final Target target;

    public NavigationStateClient(Target target) {
        this.target = target;
    }

    private void update(WebView view) {
        target.setCanGoBack(view.canGoBack());
        target.setCanGoForward(view.canGoForward());
    }

    @Override
    public Callbacks.Result<Void> onPageFinished(WebView view, String url) {
        update(view);
        return super.onPageFinished(view, url);
    }

    @Override
    public Callbacks.Result<Void> doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        update(view);
        return super.doUpdateVisitedHistory(view, url, isReload);
    }
}
