/*
 * Binds a partner web page into an activity layout. It inflates the content stub, installs a
 * client built from subclass interceptors and then loads URLs coming from the view model. Whenever
 * the view model's cookie changes, the cookie store is brought in line: a uid already held for the
 * partner domain that differs from the new cookie causes every cookie to be cleared first. The
 * subclass's extra cookies and the new cookie are then written. Only after that step does the
 * pending URL load. Toolbar and bottom bar setup run last through overridable hooks.
 */
package belmevo.app.uikit.activityandfragment.partner.webcookies

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import java.net.HttpCookie
import belmevo.app.index.resource.AppSettings
import belmevo.app.index.resource.CommonMessages
import belmevo.app.uikit.LayoutIds
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel
import belmevo.app.uikit.activityandfragment.webview.YQWebView
import belmevo.app.uikit.binding.ActivityBinding
import belmevo.app.uikit.binding.ContentBinding
import belmevo.app.uikit.binding.ext.inflateBinding
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.widget.WebViewConfigurer
import belmevo.app.uikit.widget.web.PartnerWebViewClient
import belmevo.app.uikit.widget.web.UrlInterceptor

abstract class PartnerWebBinder<VM : BasePartnerViewModel> : BaseBinder<VM, ActivityBinding>() {

    /**
     * Each key is passed to CookieManager.setCookie as the URL and each value as the cookie
     * string.
     */
    abstract fun getExtraCookies(): Map<String, String>
    /**
     * These defaults forward to the alias hooks below. A subclass can override either name, but
     * overriding these bypasses the alias.
     */
    open fun createItems(viewModel: VM, content: ViewDataBinding): List<UrlInterceptor?> = createWebFeatures(viewModel, content)
    open fun bindToolbar(viewModel: VM, toolbar: ViewStubProxy, webView: WebView) = setupToolbar(viewModel, toolbar, webView)
    open fun bindBottomView(viewModel: VM, bottomView: ViewStubProxy, webView: WebView) = setupBottomBar(viewModel, bottomView, webView)

    // The same three hooks under the names some subclasses override.
    open fun createWebFeatures(viewModel: VM, vb: ViewDataBinding): List<UrlInterceptor?> = emptyList()
    open fun setupToolbar(viewModel: VM, toolbarProxy: ViewStubProxy, webView: WebView) {}
    open fun setupBottomBar(viewModel: VM, bottomBarProxy: ViewStubProxy, webView: WebView) {}


    /**
     * Returns true only when the store holds a non-empty uid for the partner domain that does not
     * match the given cookie. For example, stored "a=1; uid=42" with cookie value "42" gives
     * false, value "7" gives true, and no stored uid gives false.
     */
    private fun isCookieStale(cookie: HttpCookie?): Boolean {
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(".parcel-portal.example")
        var uid: String? = null
        if (cookies != null) {
            for (item in cookies.split(";")) {
                // cookie pairs after the first one come with a leading space
                val match = Regex("(.+)=(.+)").matchEntire(item.trim())
                if (match != null && match.groups[1]?.value == "uid") {
                    // If uid appears more than once, the last one wins.
                    uid = match.groups[2]?.value
                }
            }
        }
        if (uid == null || uid.isEmpty()) {
            return false
        }
        if (cookie == null) {
            return true
        }
        return uid != cookie.value
    }

    private fun syncCookies(cookie: HttpCookie?, onSet: () -> Unit) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val stale = isCookieStale(cookie)
        if (stale) {
            // removeAllCookies finishes asynchronously, so writing and onSet run in its callback
            // to avoid the new cookies being wiped. The flush on the next line runs before that
            // callback.
            cookieManager.removeAllCookies { setCookies(cookieManager, cookie); onSet() }
            cookieManager.flush()
        } else {
            setCookies(cookieManager, cookie)
            onSet()
        }
    }

    private fun setCookies(cookieManager: CookieManager, cookie: HttpCookie?) {
        val cookies = getExtraCookies()
        for (item in cookies) {
            cookieManager.setCookie(item.key, item.value)
        }
        cookieManager.flush()
        // Extra cookies are written even without a session cookie. Only the session cookie's write
        // is skipped on null.
        if (cookie == null) {
            return
        }
        // Only the cookie's name and value are carried over, with path "/". Its domain, expiry and
        // other attributes are dropped.
        cookieManager.setCookie(".parcel-portal.example", "${cookie.name}=${cookie.value}; path=/")
        cookieManager.flush()
    }

    override fun bindItem(binder: ObservableBinding, viewModel: VM, vb: ActivityBinding) {
        val contentBinding = vb.content.inflateBinding<ContentBinding>(LayoutIds.partnerWebContent)
        val webView: YQWebView = contentBinding.webViewGroup.webView
        val client = PartnerWebViewClient()
        // Interceptors are added in the order the hook returns them.
        for (it in createItems(viewModel, contentBinding)) {
            client.addInterceptor(it)
        }
        webView.webViewClient = client

        binder.observe(viewModel.cookie) { cookie ->
            // The pending url is loaded once the cookies are set, then cleared so a later rebind
            // does not load it again.
            syncCookies(cookie) {
                // uid holds the URL waiting for the cookie step, used as-is as the address to
                // load.
                viewModel.uid?.let {
                    contentBinding.webViewGroup.webView.loadUrl(it)
                    viewModel.uid = null
                }
            }
            arrayOf()
        }
        binder.observeField(viewModel.uiEvent) { url ->
            if (url != null)
                webView.loadUrl(url)
            arrayOf()
        }
        bindToolbar(viewModel, vb.toolbar, webView)
        bindBottomView(viewModel, contentBinding.bottomView, webView)

    }

    override fun initView(vb: ActivityBinding) {
        super.initView(vb)
        val contentBinding = vb.content.inflateBinding<ContentBinding>(LayoutIds.partnerWebContent)
        val webView: WebView = contentBinding.webViewGroup.webView
        // Sets the retry button and error texts and applies the shared web settings to the same
        // content binding's WebView.
        contentBinding.errorBtRetryText = AppSettings.retry.text()
        contentBinding.errorText = CommonMessages.loadError.text()
        WebViewConfigurer.configureWebSettings(webView.settings)

    }
}
