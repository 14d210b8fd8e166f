package belmevo.app.ui.user.page.dhl.binding

import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel
import belmevo.app.uikit.widget.web.Callbacks
import belmevo.app.uikit.widget.web.WebClientSupport

/**
 * The partner shop's links the app handles itself: its payment pages open outside the app (2), and its
 * request to sign in with the app's account opens the consent page (20001).
 */
class DHLWebPlugin(private val binding: ViewDataBinding, private val viewModel: DHLWebViewModel) : WebClientSupport.BaseWebClient() {
    override fun handleUrl(view: WebView, url: String): Callbacks.Result<Boolean> {
        if (url.startsWith(DHLUrl.HOME.url + "pay")) {
            viewModel.navigation.post(2, url)
            return Callbacks.Result(true, true)
        }
        Regex(".+/oauth\\?(.+)").matchEntire(url)?.let {
            viewModel.navigation.post(20001, it.groupValues[1])
            return Callbacks.Result(true, true)
        }
        return Callbacks.Result(false, false)
    }
}
