/*
 * Works out which partner page URL to open and records a page view for it. With a deep-link
 * intent, it reads the campaign and accepts a "url" query parameter only if it points to the
 * configured product host over https. Otherwise it builds the default product URL through getUrl.
 * Without an intent, it takes "url" from the arguments. The campaign field is kept in instance
 * state and is used both in the tracked path and by getUrl, so handleIntent must set it before
 * getUrl is called.
 */
package belmevo.app.ui.deal.page.lightinthebox.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.Locale
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.analytics.tracking.PageTracker
import belmevo.app.ui.deal.di.DealDependencies
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel
import belmevo.app.uikit.framework.toolbox.InstanceUtils

class DealsLITBWebViewModel : BasePartnerViewModel() {
    private val dealsContext = DealDependencies.getInstance()
    private val checker = dealsContext.resources
    private val language = dealsContext.settings.language

    @InstanceUtils.InstanceStateField
    private var campaign: String? = null

    override fun handleIntent(argument: Bundle, intent: Intent?): Boolean {
        if (intent != null) {
            intent.data?.let { data ->
                campaign = data.getQueryParameter("utm_campaign")
                // The passed URL is kept only if its scheme is https and its host matches the
                // "productMain" host, ignoring case. For example, an http link or one on another
                // host becomes null and falls back to the default URL. A URL with no host also
                // fails the check, because the comparison then yields null rather than true.
                val url = data.getQueryParameter("url")?.takeIf {
                    val target = Uri.parse(it)
                    target.scheme.equals("https", ignoreCase = true) &&
                        target.host?.equals(Uri.parse(checker.getUrl("productMain")).host, ignoreCase = true) == true
                }
                uid = url ?: getUrl("productMain")
            }
        } else {
            uid = argument.getString("url")
        }

        // Both values must be missing for the intent to be rejected. An intent that carries data
        // always gets a uid from getUrl, so this check mainly catches bundle launches with no
        // "url".
        if (uid.isNullOrEmpty() && campaign.isNullOrEmpty()) {
            return false
        }
        // Analyze
        PageTracker.trackPage("/Deals_LITB?utm_source=17TRACK&utm_medium=app&utm_campaign=$campaign")
        return super.handleIntent(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Acts only on request 20001 with RESULT_OK. A missing or empty AUTHORIZE_URL is ignored,
        // and the cookie refresh happens before the URL is sent to the page.
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            intent?.getStringExtra("AUTHORIZE_URL")?.takeIf { it.isNotEmpty() }?.let {
                refreshCookie()
                // load_url
                (uiEvent as SingleUIEvent<String>).send(it)
            }
        }
    }

    fun getUrl(urlType: String): String =
        Uri.parse(checker.getUrl(urlType)).buildUpon().appendQueryParameter("language", language).appendQueryParameter("country", Locale.getDefault().country).appendQueryParameter("utm_source", "17TRACK").appendQueryParameter("utm_medium", "app").appendQueryParameter("utm_campaign", campaign).toString()
}
