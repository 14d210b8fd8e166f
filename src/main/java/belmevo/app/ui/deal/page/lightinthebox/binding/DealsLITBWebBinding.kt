/*
 * Configures the partner web screen: a bottom bar of history and page buttons, a popup of account
 * pages, and a toolbar with a logo and a refresh action. It also sets the list of web features and
 * one extra cookie. Each page button loads a URL that the view model builds from a key such as
 * "cart" or "orders", so the view model owns the URL mapping. setupBottomBar and setupToolbar
 * inflate their ViewStubProxy and cast the result to a known binding type before wiring listeners.
 */
package belmevo.app.ui.deal.page.lightinthebox.binding

import android.view.Gravity
import android.view.View
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import belmevo.app.fundamental.build.BuildFlags
import belmevo.app.fundamental.contextutil.AppContext
import belmevo.app.index.resource.__common_refresh
import belmevo.app.index.resource.__navs_account
import belmevo.app.index.resource.__navs_address
import belmevo.app.index.resource.__navs_order
import belmevo.app.index.resource.__navs_qa
import belmevo.app.index.resource.__navs_service
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.DealDrawables
import belmevo.app.ui.deal.TrackDimens
import belmevo.app.ui.deal.page.lightinthebox.viewmodel.DealsLITBWebViewModel
import belmevo.app.ui.deal.di.DealDependencies
import belmevo.app.uikit.activityandfragment.partner.webcookies.PartnerWebBinder
import belmevo.app.uikit.binding.ViewLitbBottomBarBinding as PartnerBottomBarBinding
import belmevo.app.uikit.binding.ToolbarBinding as PartnerToolbarBinding
import belmevo.app.uikit.binding.ext.inflateBinding
import belmevo.app.uikit.utils.PopupMenus
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.inflateWith
import belmevo.app.uikit.widget.web.WebFeature
import belmevo.app.uikit.widget.web.features.BindingWebFeature
import belmevo.app.uikit.widget.web.features.UserAgentFeature
import belmevo.app.uikit.widget.web.features.WebDebugFeature

class DealsLITBWebBinding : PartnerWebBinder<DealsLITBWebViewModel>() {

    override fun setupBottomBar(viewModel: DealsLITBWebViewModel, bottomBarProxy: ViewStubProxy, webView: WebView) {
        // The cast assumes the stub inflates a PartnerBottomBarBinding; any other binding type
        // would throw ClassCastException here.
        val binding =
            bottomBarProxy.inflateBinding(DealBindingIds.partnerBottomBar) as PartnerBottomBarBinding
        // Every listener closes over the WebView and view model passed in, so all of them act on
        // this screen's page.
        binding.setOnBackClick {
            goBack(webView, it)
        }
        binding.setOnForwardClick {
            goForward(webView, it)
        }
        binding.setOnProductClick {
            loadProductMain(webView, viewModel, it)
        }

        binding.setOnAccountClick {
            loadAccount(webView, viewModel, it)
        }

        binding.setOnCartClick {
            loadCart(webView, viewModel, it)
        }
        binding.setOnMoreClick {
            showBottomMenu(webView, viewModel, it)
        }
    }

    private fun showBottomMenu(
        webView: WebView,
        viewModel: DealsLITBWebViewModel,
        it: View
    ) {
        PopupMenus.show(
            it,
            listOfNotNull(
                PopupMenus.PopupItem("f907", __navs_account.get()) {
                    webView.loadUrl(viewModel.getUrl("account"))
                }.takeIf {
                    !AppContext.isAccountHidden()
                },
                PopupMenus.PopupItem("f908", __navs_address.get()) {
                    webView.loadUrl(viewModel.getUrl("addresses"))
                },
                PopupMenus.PopupItem("f01a", __navs_order.get()) {
                    webView.loadUrl(viewModel.getUrl("orders"))
                },
                PopupMenus.PopupItem("f04a", __navs_service.get()) {
                    webView.loadUrl(viewModel.getUrl("customerService"))
                },
                PopupMenus.PopupItem(
                    "f909",
                    __navs_qa.get()
                ) {
                    webView.loadUrl(viewModel.getUrl("qa"))
                }
            ),
            Gravity.END or Gravity.BOTTOM,
            -ViewUtils.getDimensionPixel(TrackDimens.popupMenuOffset),
            it.height - ViewUtils.getDimensionPixel(TrackDimens.popupMenuOffset)
        )
    }

    private fun goBack(webView: WebView, view: View) {
        // The WebView only moves back when history exists; otherwise the tap does nothing.
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }

    private fun goForward(webView: WebView, view: View) {
        // Same guard as goBack: the WebView only moves forward when forward history exists.
        if (webView.canGoForward()) webView.goForward()
    }

    private fun loadProductMain(
        webView: WebView,
        viewModel: DealsLITBWebViewModel,
        view: View
    ) {
        webView.loadUrl(viewModel.getUrl("productMain"))
    }

    private fun loadAccount(
        webView: WebView,
        viewModel: DealsLITBWebViewModel,
        view: View
    ) {
        webView.loadUrl(viewModel.getUrl("account"))
    }

    private fun loadCart(
        webView: WebView,
        viewModel: DealsLITBWebViewModel,
        view: View
    ) {
        webView.loadUrl(viewModel.getUrl("cart"))
    }


    override fun createWebFeatures(
        viewModel: DealsLITBWebViewModel,
        vb: ViewDataBinding
    ): List<WebFeature> {
        // Features stay in the order listed; in non-debug builds takeIf yields null and
        // listOfNotNull removes WebDebugFeature, leaving three.
        return listOfNotNull(
            DealsLITBWebViewClient(vb, viewModel),
            BindingWebFeature(vb),
            WebDebugFeature().takeIf { BuildFlags.isDebug() },
            UserAgentFeature().apply {
                // The app name and version come from the DealDependencies resources and are set
                // before the feature is returned.
                setAppName(DealDependencies.getInstance().resources.appName)
                setAppVersion(DealDependencies.getInstance().resources.appVersion)
            }
        )
    }

    override fun getExtraCookies(): Map<String, String> {
        // The leading dot makes the cookie cover the domain's subdomains, and the value carries
        // its own path attribute.
        return mapOf(
            ".lightinthebox.com" to "ch=17t; path=/"
        )
    }

    override fun setupToolbar(viewModel: DealsLITBWebViewModel, toolbarProxy: ViewStubProxy, webView: WebView) {
        // This cast carries the same assumption as the bottom bar: the stub must inflate a
        // PartnerToolbarBinding.
        val binding = toolbarProxy.inflateBinding(DealBindingIds.partnerToolbar) as PartnerToolbarBinding
        binding.toolbar.setLogo(DealDrawables.toolbarLogo)
        binding.setOnLogoClick {
            // Tapping the logo leaves the WebView alone and sends navigation code 1 through the
            // view model's navigation event.
            selectTab(viewModel, it)
        }
        // The refresh item reloads the current page in place rather than loading a URL from the
        // view model.
        binding.toolbar.inflateWith(
            createItem("f302", __common_refresh.get()) { webView.reload() }
        )
    }

    private fun selectTab(viewModel: DealsLITBWebViewModel, it: View) {
        viewModel.navigationEvent.navigate(1)
    }
}
