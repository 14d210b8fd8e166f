/*
 * Base activity for screens built around one WebView. A subclass supplies the PartnerWebBinder and
 * the handling of navigation events. inflateView attaches that binder, hands over the view model's
 * navigation events and only then looks up the WebView. The WebView is found by id inside the
 * content layout that PartnerWebBinder inflates. Back presses walk the page history before closing
 * the screen, and the WebView's history is saved and restored with the activity state.
 */
package belmevo.app.uikit.activityandfragment.partner

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import belmevo.app.uikit.BubbleIds
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel
import belmevo.app.uikit.activityandfragment.partner.webcookies.PartnerWebBinder
import belmevo.app.uikit.binding.ActivityBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.utils.navigation.NavigationEvent2

abstract class BasePartnerActivity<VM : BasePartnerViewModel> : MVVMActivity<VM>() {

    /**
     * The getter gets a different JVM name so it does not clash with the explicit getWebView()
     * below. The field stays unset until inflateView runs, so back handling and state saving rely
     * on that call coming first.
     */
    @get:JvmName("webView")
    lateinit var webView: WebView

    /** The same view under the accessor name some subclasses call. */
    fun getWebView(): WebView = webView

    override fun onBackPressed() {
        // Back first walks the WebView's history and falls through to the activity only when no
        // earlier page remains.
        if (webView.canGoBack())
            webView.goBack()
        else
            super.onBackPressed()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the WebView state that onSaveInstanceState wrote into the same bundle.
        webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    abstract fun getBinder(): PartnerWebBinder<VM>

    override fun inflateView(viewModel: VM): View {
        val binding = ActivityBinding.inflate(layoutInflater)
        getBinder().attach(viewModel, binding)
        handleNavigation(viewModel.navigationEvent)
        // The lookup goes through binding.content, where PartnerWebBinder inflates the partner web
        // content layout.
        webView = binding.content.root.findViewById(BubbleIds.webView)
        return binding.root
    }

    abstract fun handleNavigation(navigation: SingleUIEvent<NavigationEvent2>)
}
