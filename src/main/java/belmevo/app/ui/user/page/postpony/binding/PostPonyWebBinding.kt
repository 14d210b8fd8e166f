/*
 * Builds the controls around the PostPony web view and lists the web clients that handle its
 * callbacks. The bottom bar steps back and forward through the web history, and the toolbar shows
 * a title and a reload item. The toolbar's navigation click closes the hosting activity. No
 * cookies are added beyond those of the base binder, and the client list decides which handlers
 * take part in each WebView callback.
 */
package belmevo.app.ui.user.page.postpony.binding

import android.app.Activity
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.index.resource.ResourceTexts
import belmevo.app.ui.user.ViewIds
import belmevo.app.ui.user.databinding.ViewPostponyBottomBarBinding as BottomBarBinding
import belmevo.app.ui.user.page.postpony.viewmodel.PostPonyWebViewModel
import belmevo.app.uikit.activityandfragment.partner.webcookies.PartnerWebBinder
import belmevo.app.uikit.binding.ToolbarBinding
import belmevo.app.uikit.binding.ext.inflateBinding
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.inflateWith
import belmevo.app.uikit.widget.web.WebClientSupport
import belmevo.app.uikit.widget.web.clients.BindingItem
import belmevo.app.uikit.widget.web.clients.DebugItem

class PostPonyWebBinding : PartnerWebBinder<PostPonyWebViewModel>() {
    override fun bindBottomView(
        viewModel: PostPonyWebViewModel, bottomBarProxy: ViewStubProxy, webView: WebView
    ) {
        // Each button first checks the history, so presses at either end of it do nothing.
        val bottomBar = bottomBarProxy.inflateBinding<BottomBarBinding>(ViewIds.BOTTOM_BAR)
        bottomBar.setOnGoBackClickListener {
            webView.run {
                if (canGoBack()) goBack()
            }
        }
        bottomBar.setOnGoForwardClickListener {
            webView.run {
                if (canGoForward()) goForward()
            }
        }
    }

    override fun setupToolbar(
        viewModel: PostPonyWebViewModel, toolbarProxy: ViewStubProxy, webView: WebView
    ) {
        val toolbarBinding = toolbarProxy.inflateBinding<ToolbarBinding>(ViewIds.TOOLBAR)
        toolbarBinding.title = "PostPony"
        // The reload item only calls webView.reload(), which reloads the current page in place
        // without leaving the activity.
        toolbarBinding.toolbar.inflateWith(
            createItem(
                "f302", ResourceTexts.RELOAD.text
            ) { webView.reload() }
        )
        toolbarBinding.setOnNavigationClick {
            try {
                // The safe cast gives null when the view's context is not an Activity, and in that
                // case nothing is closed.
                val activity = webView.context as? Activity
                activity?.finish()
            } catch (e: Exception) {
                // If finishing throws, the view model receives event 1 instead.
                viewModel.uiEventHandler.sendEvent(1)

            }
        }
    }

    /**
     * An empty map means this page sets no cookies of its own.
     */
    override fun getExtraCookies(): Map<String, String> =
        emptyMap()
    override fun createItems(
        viewModel: PostPonyWebViewModel,
        binding: ViewDataBinding
    ): List<WebClientSupport.BaseWebClient?> {
        // DebugItem is present only in debug builds; otherwise its entry is null, which the
        // nullable list type allows.
        return listOf(
            DebugItem().takeIf { Logger.isDebug() },
            BindingItem(binding),
            PostPonyWebClient(binding, viewModel),
        )
    }
}
