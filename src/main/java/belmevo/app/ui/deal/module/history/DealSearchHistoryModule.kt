/*
 * Builds the search-history section: a title row with a delete action, followed by one clickable
 * text row per stored history entry, or no rows when there is no history. Clicks do not change any
 * data here. They only send navigation events through the view model, so clearing history and
 * running a search are left to whoever handles those codes. Both row ids map to the same
 * equality-based diff callback.
 */
package belmevo.app.ui.deal.module.history

import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.index.resource.IndexResources
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.search.DealSearchItemFactory
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.framework.module.Module
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.recycler.diff.DiffCallback

class DealSearchHistoryModule : Module<DealSearchHistoryModuleViewModel> {

    override fun getBinders(): Map<Int, BaseBinder<*, *>> {
        return mapOf(DealBindingIds.historyTitleItem to EqualsDiffCallback(),
                DealBindingIds.historyItem to EqualsDiffCallback())
    }


    override fun buildItems(vm: DealSearchHistoryModuleViewModel): List<BindingItem> {
        // A null list and an empty list both give an empty result, so the title never appears
        // without entries.
        val list = vm.data.get()
        val items = mutableListOf<BindingItem>()
        if (list == null || list.size == 0) {
            return items
        }

        val item = DealSearchItemFactory.createTextWithButtonItem(IndexResources.historyTitle.get()) {
            //删除历史记录
            onConfirmDeleteClick(vm)
        }

        items.add(item)

        items.addAll(list.map { historyItem ->
            DealSearchItemFactory.createTextWithClickItem(historyItem.second) {
                onHistoryItemClick(vm, historyItem)

            }
        })

        return items

    }

    companion object {
        private fun onConfirmDeleteClick(vm: DealSearchHistoryModuleViewModel) {
            // Code 20002 is sent with no argument. This module does not clear the list itself.
            vm.navigationEvent.send(20002)
        }

        private fun onHistoryItemClick(vm: DealSearchHistoryModuleViewModel, item: BindingPair<DealSearchHistoryModuleViewModel, String>) {
            // Sends 20001 with the history text, which is the same code the hot-search tags use
            // for a keyword search.
            vm.navigationEvent.send(20001, item.second)
        }
    }

    /**
     * Reports an old and new pair as the same item with the same content only when they are
     * equal, so a refresh rebinds rows whose data changed.
     */
    private class EqualsDiffCallback : BindArrayHandler(), DiffCallback<Any> {
        override fun areItemsSame(oldT: Any, newT: Any): Boolean {
            return oldT == newT
        }

        override fun areContentsSame(oldT: Any, newT: Any): Boolean {
            return oldT == newT
        }
    }
}
