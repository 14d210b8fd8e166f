/*
 * Watches the web view's main-frame navigations and turns certain URLs into view model events
 * instead of loading them. A payment URL sends event 2, a 17track OAuth redirect sends 20001 with
 * its query string, and an OAuth error sends 20002 with its error code. Visited-history updates to
 * the payment URL send event 2 as well. In release builds an SSL error also shows the error view
 * with a retry button.
 */
package belmevo.app.ui.user.page.postpony.binding

import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.ui.user.page.postpony.viewmodel.PostPonyWebViewModel
import belmevo.app.uikit.BindingVariables
import belmevo.app.uikit.widget.web.Callbacks
import belmevo.app.uikit.widget.web.WebClientSupport

class PostPonyWebClient(
    private val binding: ViewDataBinding,
    private val viewModel: PostPonyWebViewModel
) : WebClientSupport.BaseWebClient() {
    override fun handleUrl(
        view: WebView,
        url: String
    ): Callbacks.Result<Boolean> {
        // the url may carry authorization parameters, so it is only printed in debug builds
        if (Logger.isDebug()) {
            println("WebViewPostPonyShell.shouldOverrideUrlLoading $url")
        }
        // contains() matches the payment address anywhere in the URL, including inside another
        // URL's query.
        if (url.contains("https://m.postpony.com/pay")) {
            viewModel.uiEventHandler.sendEvent(2, url)
            return Callbacks.Result(true, true)
        }
        "https://user\\.17track\\.net/.+/oauth\\?(.+)".toRegex().matchEntire(url)?.let {
            viewModel.uiEventHandler.sendEvent(20001, it.groupValues[1])
            return Callbacks.Result(true, true)
        }
        if (url.contains("https://user.17track.net/oauth-error")) {
            // A missing errorCode parameter gives null, and the null is still sent with 20002.
            val errorCode = Uri.parse(url).getQueryParameter("errorCode")
            viewModel.uiEventHandler.sendEvent(20002, errorCode)
            return Callbacks.Result(true, true)
        }
        // URLs that match none of the patterns are left for the other clients and the web view to
        // handle.
        return Callbacks.Result(false, false)
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ): Callbacks.Result<Void?> {
        //显示错误页面
        if (!Logger.isDebug()) {
            // Only release builds switch to the error state here; debug builds just fall through
            // to the base handler.
            binding.setVariable(BindingVariables.loading, false)
            binding.setVariable(BindingVariables.errorVisible, true)
            binding.setVariable(
                BindingVariables.retryClickListener, View.OnClickListener {
                    // Retry hides the error view before reloading, so a new SSL error can show it
                    // again.
                    binding.setVariable(BindingVariables.errorVisible, false)
                    view.reload()
                })
        }
        return super.onReceivedSslError(view, handler, error)
    }

    override fun doUpdateVisitedHistory(
        view: WebView,
        url: String?, isReload: Boolean
    ): Callbacks.Result<Void> {
        // A null URL fails the == true check and goes to the base handler.
        if (url?.contains("https://m.postpony.com/pay") == true) {
            viewModel.uiEventHandler.sendEvent(2, url)
            return Callbacks.Result(true, null)
        }
        return super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Callbacks.Result<Boolean> {
        //不是主页面就忽略
        if (!request.isForMainFrame) {
            return Callbacks.Result(false, false)
        }
        return handleUrl(view, request.url.toString())
    }
}
