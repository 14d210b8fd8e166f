/*
 * Fetches up to three search suggestions from the Petal Search open-suggestion endpoint on each
 * query change and publishes them through the inherited data field. onQueryChanged clears data,
 * URL-encodes the query and enqueues a request. The success callback parses only if its captured
 * id still matches latestRequestId. Errors are ignored.
 */
package belmevo.app.ui.deal.module.petal

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import belmevo.app.fundamental.NetworkCommunication.request.TitledRequest
import belmevo.app.ui.deal.di.DealDependencies
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener
import belmevo.app.uikit.framework.module.ModuleViewModel

class DealSearchPetalModuleViewModel : ModuleViewModel<List<String>>(), QueryListener {
    lateinit var searchText: String

    private val excludedCountries = setOf("us", "cn")

    /**
     * Example: queries "a" then "ab" get ids 1 and 2, so a late reply for "a" sees 1 != 2 and is
     * dropped.
     */
    private var latestRequestId = 0

    override fun onQueryChanged(query: String?) {
        query ?: return

        val country = DealDependencies.getInstance().preferences.isoCountry.lowercase()

        if (country in excludedCountries) {
            // petal search对us和cn无效
            return
        }

        searchText = query
        // Clearing before the request means a failed or unparseable reply leaves an empty list
        // instead of stale suggestions.
        data.set(emptyList())

        val encoded = URLEncoder.encode(query, "UTF-8")
        val requestId = ++latestRequestId
        val request = TitledRequest("https://petalsearch.com/search/api/v1/open-suggestion?q=$encoded&from=CC010300", "获取PetalSearch提示词", { s: String -> if (requestId == latestRequestId) parseSuggestions(s) }, ::ignoreError)

        DealDependencies.getInstance().network.enqueue(request)
    }

    private fun parseSuggestions(s: String) {
        // A malformed body becomes null here and nothing is published.
        val result = runCatching { Gson().fromJson<List<*>>(s, object : TypeToken<List<*>>() {}.type) }.getOrNull()

        // The response is expected as [query, [suggestion, ...]]
        val suggestions = result.takeIf { it?.size == 2 }?.get(1) as? List<*>

        if (suggestions != null) {
            // Non-strings are removed after the cut, so ["x", 5, "y", "z"] becomes ["x", "y"].
            data.set(suggestions.take(3).filterIsInstance<String>())
        }
    }

    private fun ignoreError(error: VolleyError) {
    }
}
