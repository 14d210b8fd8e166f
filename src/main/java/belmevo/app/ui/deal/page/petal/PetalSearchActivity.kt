/*
 * Shows search results for the "query" extra on the external search site inside a web view, with a
 * toolbar and back/forward buttons. createContentView must store the root binding in vb before
 * onCreate reads it; otherwise the lateinit access throws. onCreate then inflates the toolbar and
 * content into that binding. It wires the navigation buttons, and setupWebView attaches the
 * clients and loads the search URL. applyForceDark runs after the load is started. Scrolling by
 * more than 10 pixels slides the bottom navigation. A back press walks the web history before
 * leaving the screen.
 */
package belmevo.app.ui.deal.page.petal

import android.content.res.Configuration
import android.os.Build
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import java.util.Locale
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.index.ResourceStrings
import belmevo.app.index.resource.AppSettings
import belmevo.app.index.resource.CommonMessages
import belmevo.app.index.resource.ToolbarMessages
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.di.DealDependencies
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper
import belmevo.app.ui.deal.databinding.DealContentBinding
import belmevo.app.uikit.activityandfragment.webview.YQWebView
import belmevo.app.uikit.binding.ActivityBinding
import belmevo.app.uikit.binding.ToolbarBinding
import belmevo.app.uikit.binding.ext.inflateBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.widget.WebViewConfigurer
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.inflateWith
import belmevo.app.uikit.widget.web.PartnerWebViewClient as CompositeWebViewClient
import belmevo.app.uikit.widget.web.clients.DebugItem as DebugLogClient
import belmevo.app.uikit.widget.webclient.clients.NavigationStateClient

class PetalSearchActivity : MVVMActivity<MVVMViewModel>() {
    lateinit var vb: ActivityBinding
    /**
     * Assigned from the content binding in onCreate; the toolbar actions, navigation buttons and
     * state callbacks all use it.
     */
    lateinit var webView: YQWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //ToolbarBinding
        var bindingC = vb.toolbar
        // The cast assumes the toolbar layout inflates to a ToolbarBinding; a different layout id
        // would throw here.
        val toolbarBinding = inflateBinding(bindingC, DealBindingIds.toolbarLayout) as ToolbarBinding

        //ContentBinding
        bindingC = vb.content
        val binding = inflateBinding(bindingC, DealBindingIds.webContentLayout) as DealContentBinding

        //WebView
        webView = binding.webViewGroup.webView
        toolbarBinding.setTitle(ResourceStrings.getString("Petal Search"))
        toolbarBinding.setOnNavigationClick {
            onNavigationClick(this, it)
        }
        // Refresh reloads whatever page is showing now, not the original search URL.
        val toolbarItem = createItem("f302", ToolbarMessages.refresh.text()) {
            // 刷新
            webView.reload()
        }
        toolbarBinding.toolbarInclude.toolbar.inflateWith(toolbarItem)

        //绑定前进，后退
        bindNavigation(binding)

        //配置WEBView
        setupWebView(binding)

        //如果是夜间模式则开启网页深色模式
        applyForceDark()
    }

    private fun onNavigationClick(activity: PetalSearchActivity, it: View) {
        // Sends event 1 on the activityEvent that createContentView handed to
        // ActivityBindingHelper.
        activity.viewModel.activityEvent.emit(1)
    }

    /** 前进，后退*/
    private fun bindNavigation(binding: DealContentBinding) {
        binding.setBackText(CommonMessages.back.text())
        binding.setForwardText(AppSettings.forward.text())
        binding.setOnBackClick { v -> goBackIfPossible(this, binding, v) }
        binding.setOnForwardClick { v -> goForwardIfPossible(this, binding, v) }
    }

    /**
     * Relies on the binding's canGoBack flag rather than asking the web view, so nothing happens
     * while that flag is false.
     */
    private fun goBackIfPossible(activity: PetalSearchActivity, binding: DealContentBinding, v: View?) {
        (activity.webView.takeIf { binding.canGoBack })?.goBack()
    }

    private fun goForwardIfPossible(activity: PetalSearchActivity, binding: DealContentBinding, v: View?) {
        (activity.webView.takeIf { binding.canGoForward })?.goForward()
    }

    /** 如果是夜间模式则开启网页深色模式*/
    private fun applyForceDark() {
        // The mask keeps only the night-mode bits of uiMode. UNDEFINED is treated like day, and
        // any other value leaves the setting unchanged.
        val mNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (mNightMode) {
            Configuration.UI_MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                // The feature check avoids calling setForceDark on web views that don't support
                // it.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_OFF)
                }
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
            }
        }
    }

    /** 配置WEBView*/
    private fun setupWebView(binding: DealContentBinding) {
        // Settings, client and scroll listener are all in place before loadUrl, so the first page
        // load already passes through the interceptors.
        WebViewConfigurer.configureWebSettings(webView.settings)
        val delegate = CompositeWebViewClient()
        delegate.addInterceptor(NavigationStateClient(binding))
        if (Logger.isDebug()) {
            // The logging interceptor is added only when Logger reports a debug build.
            delegate.addInterceptor(DebugLogClient())
        }
        webView.webViewClient = delegate
        // Lets an https page load http subresources instead of blocking them.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // 判断当前sdk版本是否大于等于android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 对webView添加滑动变化监听事件
            webView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val dy = oldScrollY - scrollY
                // 判断是否超过一定距离
                if (Math.abs(dy) > 10) {
                    // 向下滑动,向上滑动
                    updateBottomNavigation(binding, scrollY > oldScrollY, binding.bottomNavigation)
                }
            }
        }
        webView.loadUrl(buildSearchUrl())
    }

    private fun buildSearchUrl(): String {
        // A missing query becomes an empty string, and Uri.encode escapes it, so "red shoes"
        // becomes "red%20shoes". locale is inserted without encoding. The region is lowercased
        // with Locale.ROOT, so "US" becomes "us" whatever the device language.
        val data = intent.getStringExtra("query")
        val preferencesTools = DealDependencies.getInstance().preferences
        val locale = preferencesTools.locale
        val region = preferencesTools.isoCountry.lowercase(Locale.ROOT)
        val url = "https://petalsearch.com/search?query=${Uri.encode(data ?: "")}&locale=${locale}&sregion=${region}&from=CC010300"
        Logger.debug("PetalSearchActivity", "读取网页链接：$url")
        return url
    }

    /**
     * Called before the body of onCreate runs, which is why vb is already set there. The helper
     * gets the same activityEvent that onNavigationClick emits on.
     */
    override fun createContentView(viewModel: MVVMViewModel): View {
        vb = ActivityBinding.inflate(layoutInflater)
        ActivityBindingHelper(this, viewModel.activityEvent)
        return vb.root
    }

    override fun createViewModel(): MVVMViewModel = MVVMViewModel()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The web view's history is saved into the activity's own bundle alongside the base class
        // state.
        webView.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate has started loading the search URL. restoreState then replaces
        // that page with the saved history.
        webView.restoreState(savedInstanceState)
    }

    override fun onBackPressed() {
        // Back first steps through the web history; the activity closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // 页面滚动时控制bottom-navigation展示/隐藏
    private fun updateBottomNavigation(binding: DealContentBinding, direction: Boolean, view: View) {
        // 获取navigation的behavior确定当前状态
        val behavior = ((view.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomNavigationBehavior)
        // direction is true when the page scrolled down. For example, oldScrollY 100 and scrollY
        // 130 give dy -30, and |dy| > 10, so slideDown runs unless scrollState is already 1. A
        // move of 10 pixels or less never reaches this method.
        if (direction) {
            // 当前向下滑 但当前view不是向下移动 向下移动
            if (behavior.scrollState != 1) {
                behavior.slideDown(view)
            }
        } else {
            if (behavior.scrollState != 2) {
                behavior.slideUp(view)
            }
        }
    }
}
