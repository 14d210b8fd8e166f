/*
 * Supplies the rows for the Petal suggestion module. These are a header titled "Petal" and one
 * item carrying the whole view model. getViewBinders maps the header id to the generic
 * BindArrayHandler and the suggestions id to DealSearchPetalSuggestionBinder.
 */
package belmevo.app.ui.deal.module.petal.view

import androidx.databinding.ViewDataBinding
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.index.ResourceStrings
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.module.petal.DealSearchPetalModuleViewModel
import belmevo.app.uikit.BindingVariables
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.framework.module.Module as ModuleItemProvider
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.adapter.BindingItem

class DealSearchPetalItemProvider : ModuleItemProvider<DealSearchPetalModuleViewModel> {
    override fun getViewBinders(): Map<Int, BaseBinder<out Any, out ViewDataBinding>> {
        return mapOf(
            DealBindingIds.petalHeader to BindArrayHandler(),
            DealBindingIds.petalSuggestions to DealSearchPetalSuggestionBinder()
        )
    }

    override fun createItems(moduleViewModel: DealSearchPetalModuleViewModel): List<BindingItem> {
        // Only a null value hides the module. An empty list still yields the header and the
        // suggestions item, which the binder then shows with a count of zero.
        if (moduleViewModel.data.get() == null) {
            return listOf()
        }
        return listOf(
            BindingItem(DealBindingIds.petalHeader,
                BindingPair.of(BindingVariables.title, ResourceStrings.text("Petal")),
                BindingPair.of(BindingVariables.type, 1)),
            BindingItem(DealBindingIds.petalSuggestions, moduleViewModel)
        )
    }
}
