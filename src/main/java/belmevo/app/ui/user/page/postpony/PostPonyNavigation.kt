/*
 * Turns navigation requests into screen changes for the PostPony pages, and hands every action it
 * does not know to the base ActivityNavigator. Action 20001 opens the normalized URL with an
 * implicit intent for a result. Action 20002 opens a web-view fragment that shows an error page
 * built from the request's parameter. Both cases return true, so the base navigator never sees
 * them.
 */
package belmevo.app.ui.user.page.postpony

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.UrlUtils
import belmevo.app.index.resource.AppSettings
import belmevo.app.ui.user.UserAnimRes
import belmevo.app.ui.user.core.AppContainer
import belmevo.app.uikit.activityandfragment.web.WebViewArguments
import belmevo.app.uikit.utils.navigation.FragmentNavigator
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.core.base.navigation.ActivityNavigator
import belmevo.app.uikit.utils.navigation.NavigationRequest

open class PostPonyNavigation(
    private val activity: AppCompatActivity, navigationEvent: SingleUIEvent<*>
) : ActivityNavigator(activity, navigationEvent) {
    override fun onNavigate(
        fragmentNavigator: FragmentNavigator?, event: NavigationRequest?
    ): Boolean {
        // A null event gives a null action, which falls to the else branch and goes to the base
        // navigator.
        when (val action = event?.action) {
            20001 -> {
                val url = UrlUtils.normalizeUrl(event.getParam<String>())
                val intent = Intent().apply {
                    data = Uri.parse(url)
                    // With CLEAR_TOP and SINGLE_TOP, an activity that is already on top is reused
                    // and receives onNewIntent instead of a new instance; PostPonyWebActivity
                    // relies on that to read a "redirect" parameter.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                // The action itself is the request code, so the result returns with requestCode
                // 20001.
                fragmentNavigator?.activity?.startActivityForResult(intent, action)
                fragmentNavigator?.activity?.overridePendingTransition(
                    UserAnimRes.enterAnim, UserAnimRes.exitAnim
                )
                return true
            }

            20002 -> {
                // The page is read-only (canModify false), and its URL is the error-page address
                // built for the code passed with the event.
                val fArgs = WebViewArguments.create(
                    baseUrl = AppSettings.BASE_URL.value,
                    url = AppContainer.getInstance().errorMessages.buildErrorPageUrl(event.getParam<String>()),
                    canModify = false,
                )
                fragmentNavigator?.startFragmentForResult(
                    WebViewArguments::class.java,
                    fArgs, action
                )
                return true
            }

            else -> return super.onNavigate(fragmentNavigator, event)
        }
    }
}
