/*
 * Hosts the partner web page on top of BasePartnerActivity, supplying its binder, view model and
 * navigation handler, and logs an analytics event on creation. When a new intent arrives whose
 * data carries a "redirect" query parameter, the existing web view loads that URL. It does so only
 * if the URL is http or https and its host lies under one of the cookie domains that the binder
 * declares.
 */
package belmevo.app.ui.user.page.dhl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.ui.user.page.dhl.binding.DHLNavigationHandler
import belmevo.app.ui.user.page.dhl.binding.DHLWebBinding
import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel
import belmevo.app.uikit.activityandfragment.partner.BasePartnerActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.utils.navigation.NavigationEvent2

class DHLWebActivity : BasePartnerActivity<DHLWebViewModel>() {

	override fun getBinder(): DHLWebBinding {
		return DHLWebBinding()
	}

	override fun createViewModel(): DHLWebViewModel {
		return DHLWebViewModel()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Logger.logEvent("DHL浏览", "DHL浏览")
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		if (intent.data == null) return
		val targetUrl = intent.data?.getQueryParameter("redirect")
		if (!targetUrl.isNullOrEmpty() && isPartnerUrl(targetUrl)) {
			val webView = getWebView()
			webView.loadUrl(targetUrl)
		}
	}

	override fun handleNavigation(navigationEvent: SingleUIEvent<NavigationEvent2>) {
		DHLNavigationHandler(this, navigationEvent)
	}

	private fun isPartnerUrl(url: String): Boolean {
		val uri = Uri.parse(url)
		val scheme = uri.scheme ?: return false
		if (!scheme.equals("https", ignoreCase = true) && !scheme.equals("http", ignoreCase = true)) return false
		val host = uri.host?.lowercase() ?: return false
		// A fresh binder is created for each check. The leading dot is stripped from each
		// cookie-domain key, so the bare domain and any subdomain of it pass. A host that merely
		// ends with the same letters, with no dot before them, fails, and an empty key never
		// matches.
		return getBinder().getExtraCookies().keys.any { domain ->
			val base = domain.trimStart('.').lowercase()
			base.isNotEmpty() && (host == base || host.endsWith(".$base"))
		}
	}
}
