/*
 * Builds the flat list of rows for a recommendation section: one title row, one product row per
 * loaded item, then a footer row. getBinders maps each binding id to the binder that renders it,
 * so each id that createItems emits has a matching binder. Items and list state are read from
 * viewModel.helper each time createItems runs.
 */
package belmevo.app.ui.deal.module.recommend

import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.list.ListState
import belmevo.app.ui.deal.BR
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.module.recommend.item.RecommendItemBinder
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.binding.EmptyBinder
import belmevo.app.uikit.framework.module.Module as ListModule
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.adapter.BindingItem

internal class RecommendModule : ListModule<DealSearchRecommendModuleViewModel> {
    override fun getBinders(): Map<Int, BaseBinder<*, *>> {
        return mapOf(
            DealBindingIds.sectionTitle to BindArrayHandler(),
            DealBindingIds.listFooter to EmptyBinder(),
            DealBindingIds.recommendProduct to RecommendItemBinder()
        )
    }

    override fun createItems(viewModel: DealSearchRecommendModuleViewModel): List<BindingItem> {
        // The footer item is only appended once the list has reached its end state
        val title = viewModel.helper.state.get()?.code?.takeIf {
            it == ListState.END.code
        }
            ?.let {
                BindingItem(
                    DealBindingIds.listFooter,
                    null
                )
            }
        val item = BindingItem(
            DealBindingIds.sectionTitle,
            BindingPair.of(
                BR.title,
                "More To Love"
            )
        )
        // A null item list is treated as empty, so before loading the result is just the title
        // row, plus the footer if the state is already END.
        return listOf(item) + viewModel.helper.items.get().orEmpty().map {
            BindingItem(
                DealBindingIds.recommendProduct,
                BindingPair.of(
                    it,
                    viewModel.helper
                )
            )
        } + listOfNotNull(title)
    }
}
