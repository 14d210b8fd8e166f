/*
 * Requests search suggestions from the backend on each query change and publishes them in data.
 * promptRequest holds the one in-flight request. A new query cancels it, and both callbacks clear
 * it. Data is reset to an empty list before each request.
 */
package belmevo.app.ui.deal.module.promt

import android.text.TextUtils
import com.android.volley.VolleyError
import belmevo.app.backend.common.network.request.ApiRequest
import belmevo.app.backend.common.network.request.ApiResponse
import belmevo.app.ui.deal.di.DealDependencies
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener
import belmevo.app.uikit.framework.module.ModuleViewModel

class DealSearchPromptModuleViewModel : ModuleViewModel<List<String>>(), QueryListener {
    private var promptRequest: ApiRequest<*>? = null

    private val requestBuilder = DealDependencies.getInstance().session
    private val repository = DealDependencies.getInstance().repository

    private fun onPromptResponse(response: ApiResponse<List<String>>) {
        promptRequest = null
        // A non-zero code leaves data as the empty list set when the query changed.
        if (response.code() == 0) {
            data.set(response.data())
        }
    }

    private fun onPromptError(error: VolleyError) {
        promptRequest = null
    }

    override fun onQueryChanged(searchString: String) {
        // Cancels the previous request before building a new one.
        promptRequest?.takeUnless { it.isCanceled }?.cancel()

        data.set(emptyList())
        // An empty query leaves data empty and sends nothing.
        if (TextUtils.isEmpty(searchString)) {
            return
        }

        val prompt = requestBuilder.buildSearchSuggestRequest(searchString, ::onPromptResponse, ::onPromptError)
        promptRequest = prompt

        repository.enqueue(prompt)
    }

}
