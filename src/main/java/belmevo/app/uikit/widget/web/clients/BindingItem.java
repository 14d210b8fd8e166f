package belmevo.app.uikit.widget.web.clients;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.widget.web.Callbacks;
import belmevo.app.uikit.widget.web.WebClientSupport;

/**
 * Shows a page's state on the web view group of a binding: loading while a page loads, and the error view when the
 * main page fails, whose retry hides it and reloads. Never handles a callback, so the other items still run.
 */
public class BindingItem extends WebClientSupport.BaseWebClient {
    private final ViewDataBinding binding;

    public BindingItem(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public Callbacks.Result<Void> onPageStarted(WebView view, String url, Bitmap favicon) {
        binding.setVariable(BindingVariables.errorVisible, false);
        binding.setVariable(BindingVariables.loading, true);
        return super.onPageStarted(view, url, favicon);
    }

    @Override
    public Callbacks.Result<Void> onPageFinished(WebView view, String url) {
        binding.setVariable(BindingVariables.loading, false);
        return super.onPageFinished(view, url);
    }

    @Override
    public Callbacks.Result<Void> onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            binding.setVariable(BindingVariables.loading, false);
            binding.setVariable(BindingVariables.errorVisible, true);
            binding.setVariable(BindingVariables.onRetryClick, (View.OnClickListener) v -> {
                binding.setVariable(BindingVariables.errorVisible, false);
                view.reload();
            });
        }
        return super.onReceivedError(view, request, error);
    }
}
