/*
 * Builds the hot-search section as exactly three rows: a title, a single tags row bound to the
 * whole view model, and a divider. It builds no rows when the view model has no hot-search items.
 * The tags row renders the individual keywords itself, so this module only decides whether the
 * section appears.
 */
package belmevo.app.ui.deal.module.hot

import belmevo.app.index.resource.DealWordKeys
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.TrackDimens
import belmevo.app.ui.deal.search.DealSearchItemFactory
import belmevo.app.ui.deal.module.hot.items.HotSearchTagsBinder
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.binding.BindingParams
import belmevo.app.uikit.framework.module.Module
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.recycler.diff.DiffCallback
import belmevo.app.uikit.utils.ViewUtils

class DealSearchHotModule : Module<DealSearchHotModuleViewModel> {

    override fun getBinders(): Map<Int, BaseBinder<*, *>> {
        return mapOf(
                DealBindingIds.hotSearchTitleItem to AlwaysEqualDiffCallback(),
                DealBindingIds.hotSearchTags to HotSearchTagsBinder(),
                DealBindingIds.dividerItem to AlwaysEqualDiffCallback())
    }

    override fun buildItems(vm: DealSearchHotModuleViewModel): List<BindingItem> {

        val list = vm.items.get()
        if (list == null || list.isEmpty()) {
            return emptyList()
        }

        val titleItem = DealSearchItemFactory.createTextItem(DealWordKeys.recommendTags.get())
        // The view model itself is the item data, which HotSearchTagsBinder reads and diffs.
        val tagsItem = BindingItem(DealBindingIds.hotSearchTags, vm)
        // The divider's height is passed as its parameter, resolved to pixels from the dimension
        // resource when the items are built.
        val dividerItem = BindingItem(DealBindingIds.dividerItem, BindingParams.buildIdParams(ViewUtils.getDimensionPixelSize(TrackDimens.dividerHeight)))


        return listOf(titleItem, tagsItem, dividerItem)


    }

    /**
     * Treats any old and new item as the same item with unchanged contents, so a diff never
     * reports a change for the title or divider rows.
     */
    private class AlwaysEqualDiffCallback : BindArrayHandler(), DiffCallback<Any> {
        override fun areItemsSame(oldT: Any, newT: Any): Boolean {
            return true
        }

        override fun areContentsSame(oldT: Any, newT: Any): Boolean {
            return true
        }
    }
}
