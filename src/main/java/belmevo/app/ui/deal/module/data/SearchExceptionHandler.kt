/*
 * Catches failures of the search coroutine and turns them into an error entry in the view model's
 * results, which the module shows as its failure row. An ErrorCodeException keeps its own message;
 * any other exception gets the generic network error text. The entry's null first value sends it
 * to the module's state branch.
 */
package belmevo.app.ui.deal.module.data

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import belmevo.app.backend.common.ErrorCodeException
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.list.ListState
import belmevo.app.index.resource.ResGErrorOther

class SearchExceptionHandler(private val model: DealSearchDataModuleViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val message = if (exception is ErrorCodeException) {
            exception.message
        } else {
            ResGErrorOther.__errorMsg_networkOther.get()
        }
        model.resultItems.set(listOf(BindingPair.create(null, ListState.error(Exception(message)))))
    }
}
