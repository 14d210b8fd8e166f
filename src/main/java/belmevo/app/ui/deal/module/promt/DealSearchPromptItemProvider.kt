/*
 * Turns the prompt view model's list of strings into rows. These are one header titled from
 * ResGNavigationMenu entry "10", followed by one item per prompt in list order. Both row types use
 * the generic BindArrayHandler. Clicking an item sends navigation event 10006 with that prompt for
 * a navigation handler to act on.
 */
package belmevo.app.ui.deal.module.promt

import android.view.View
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.index.resource.ResGNavigationMenu
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.uikit.BindingVariables
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.framework.module.Module as ModuleItemProvider
import belmevo.app.uikit.observable.adapter.BindingItem

class DealSearchPromptItemProvider : ModuleItemProvider<DealSearchPromptModuleViewModel> {
    override fun getViewBinders(): Map<Int, BindArrayHandler> {
        return mapOf(
            DealBindingIds.promptHeader to BindArrayHandler(),
            DealBindingIds.promptItem to BindArrayHandler()
        )
    }

    override fun createItems(viewModel: DealSearchPromptModuleViewModel): List<BindingItem> {
        val prompts = viewModel.data.get()
        // A null or empty list yields no rows at all, header included. The Petal provider, by
        // contrast, checks only for null.
        if (prompts == null || prompts.isEmpty()) {
            return listOf()
        }
        return listOf(
            BindingItem(DealBindingIds.promptHeader,
                BindingPair.of(BindingVariables.title, ResGNavigationMenu._name["10"]))
        ) + prompts.map { prompt ->
            BindingItem(DealBindingIds.promptItem,
                BindingPair.of(BindingVariables.content, prompt),
                BindingPair.of(BindingVariables.onClick, View.OnClickListener { onPromptClick(viewModel, prompt, it) }))
        }
    }

    companion object {
        private fun onPromptClick(viewModel: DealSearchPromptModuleViewModel, prompt: String, view: View) {
            // Only the prompt text travels with the event.
            viewModel.navigationEvent.send(10006, prompt)
        }
    }
}
