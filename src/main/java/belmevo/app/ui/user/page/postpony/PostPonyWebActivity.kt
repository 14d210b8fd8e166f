/*
 * Hosts the PostPony partner web page and supplies its view model, its binder and its navigation
 * handler to the base partner activity. When the activity is reused through a new intent, it reads
 * a "redirect" query parameter and loads that URL only if it is http or https and on the host of
 * the page currently shown.
 */
package belmevo.app.ui.user.page.postpony

import android.content.Intent
import android.net.Uri
import belmevo.app.ui.user.page.postpony.binding.PostPonyWebBinding
import belmevo.app.ui.user.page.postpony.viewmodel.PostPonyWebViewModel
import belmevo.app.uikit.activityandfragment.partner.BasePartnerActivity
import belmevo.app.uikit.activityandfragment.partner.webcookies.PartnerWebBinder
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.utils.navigation.NavigationEvent2

class PostPonyWebActivity : BasePartnerActivity<PostPonyWebViewModel>() {
    override fun createViewModel(): PostPonyWebViewModel {
        return PostPonyWebViewModel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.data?.getQueryParameter("redirect")?.let { redirectUrl ->
            if (redirectUrl.isNotEmpty() && isWebUrl(redirectUrl) && isCurrentHost(redirectUrl)) {
                webView.loadUrl(redirectUrl)
            }
        }
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        return scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
    }

    private fun isCurrentHost(url: String): Boolean {
        // If no page is loaded yet, there is no current host, so any redirect is rejected.
        val currentHost = webView.url?.let { Uri.parse(it).host } ?: return false
        // A URL without a host yields null, and comparing null with the current host gives false.
        return Uri.parse(url).host.equals(currentHost, ignoreCase = true)
    }

    override fun getBinder(): PartnerWebBinder<PostPonyWebViewModel> =
        PostPonyWebBinding()

    override fun handleNavigation(navigationEvent: SingleUIEvent<NavigationEvent2>) {
        PostPonyNavigation(this, navigationEvent)
    }
}
