/*
 * Binds the Petal suggestion card to the view model's data field. On each change it sets the
 * search text, attribution, count and search click. When there is at least one suggestion, it also
 * builds an adapter showing up to three rows. The search button and every row send navigation
 * event 20001 with a query string, which DealSearchPetalNavigationHandler turns into a
 * PetalSearchActivity launch. Both branches return an empty array of child bindings.
 */
package belmevo.app.ui.deal.module.petal.view

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.index.ResourceStrings
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.BR
import belmevo.app.ui.deal.databinding.DealPetalSearchBinding
import belmevo.app.ui.deal.module.petal.DealSearchPetalModuleViewModel
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.adapter.ItemAdapter
import androidx.recyclerview.widget.DividerItemDecoration as RecyclerVerticalDivider
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class DealSearchPetalSuggestionBinder : BaseBinder<DealSearchPetalModuleViewModel, DealPetalSearchBinding>() {
    override
    fun bindItem(binder: ObservableBinding, viewModel: DealSearchPetalModuleViewModel, vb: DealPetalSearchBinding) {
        binder.bindField(viewModel.data) { suggestions ->
            if (suggestions == null) {
                arrayOf()
            } else {
                vb.setSearchText(viewModel.searchText)
                vb.setPoweredBy("Powered by Petal Search")

                vb.setCount(suggestions.size)
                vb.setOnSearchClick { onSearchClick(viewModel, vb) }

                // Reads back the count just set. With zero suggestions, the title and recycler are
                // left untouched.
                if (vb.getCount() != 0) {
                    vb.setTitle(ResourceStrings.text("You may also like："))

                    // A new adapter is created on every non-empty update and handed to
                    // setupRecyclerView together with a vertical divider.
                    val adapter = ItemAdapter()
                    adapter.registerBinder(DealBindingIds.petalSuggestionItem, BindArrayHandler())

                    vb.recyclerView.setupRecyclerView(adapter, RecyclerVerticalDivider(vb.recyclerView.context, DividerItemDecoration.VERTICAL))

                    // take(3) repeats the view model's cap, so no more than three rows appear even
                    // if data held more.
                    adapter.setItems(suggestions.take(3).map { suggestion ->
                        BindingItem(DealBindingIds.petalSuggestionItem,
                            BindingPair.of(BR.text, suggestion),
                            BindingPair.of(BR.onClick, View.OnClickListener { onSuggestionClick(viewModel, suggestion) }))
                    })
                }

                emptyArray<ObservableBinding>()
            }
        }
    }

    companion object {
        private fun onSearchClick(viewModel: DealSearchPetalModuleViewModel, thisRun: DealPetalSearchBinding) {
            // Sends the text stored on the binding, which is the searchText captured at the last
            // data update.
            viewModel.navigationEvent.send(20001, thisRun.getSearchText())
        }

        private fun onSuggestionClick(viewModel: DealSearchPetalModuleViewModel, text: String) {
            viewModel.navigationEvent.send(20001, text)
        }
    }
}
