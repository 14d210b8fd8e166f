/*
 * Runs a deal search for a query and publishes its progress and results through resultItems. Each
 * call records the term for analytics, cancels any earlier search, shows a loading entry, and then
 * fetches link and product results at the same time.
 */
package belmevo.app.ui.deal.module.data

import android.text.TextUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.list.ListState
import belmevo.app.ui.deal.common.utils.logging.DealAnalytics
import belmevo.app.ui.deal.list.binders.HasViewModel
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener
import belmevo.app.uikit.framework.module.ModuleViewModel

class DealSearchDataModuleViewModel : ModuleViewModel<List<Any>>(), QueryListener, HasViewModel {
    /**
     * This is the last query passed to search, which the module's retry action reads; only search
     * can change it.
     */
    var searchString: String? = null
        private set

    override fun getViewModel(): DealSearchDataModuleViewModel {
        return this
    }

    private var searchJob: Job? = null
    override fun search(searchString: String) {
        DealAnalytics.setSearchTerm(searchString)
        this.searchString = searchString
        // An empty or null query clears the results without sending a request.
        if (TextUtils.isEmpty(searchString)) {
            searchJob?.cancel()
            this.resultItems.set(ArrayList())
            return
        }
        // Cancelling first stops an older, slower request from overwriting the results of this
        // one.
        searchJob?.cancel()
        //是搜索加载状态值为null
        this.resultItems.set(listOf(BindingPair.create(null, ListState.LOADING)))
        val linkSearchUtils = LinkSearchUtils(searchString)

        //商品搜索
        val proSearchUtils = ProSearchUtils(searchString)
        // If either request throws, the handler replaces the results with an error state and the
        // map below is never published.
        searchJob = MainScope().launch(SearchExceptionHandler(this@DealSearchDataModuleViewModel)) {
            // Sorted keys put link results (2) before product results (3) in the published list.
            val dataMap = sortedMapOf<Int, Any?>()
            // Both requests start before either is awaited, so they run at the same time.
            val linkRequest = async { linkSearchUtils.postApiRequest() }
            val productRequest = async { proSearchUtils.postApiRequest() }

            dataMap[2] = linkRequest.await()
            dataMap[3] = productRequest.await()
            this@DealSearchDataModuleViewModel.resultItems.set(dataMap.map { BindingPair.create(it.key, it.value) })
        }
    }
}
