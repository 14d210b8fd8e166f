/*
 * Builds the BindingItem rows shared by the carrier selection tabs: a header with search and help
 * actions, a carrier row, a history section header and an empty placeholder. Each item pairs a
 * layout id from BindingLayoutIds with its data, so any adapter that receives these items needs a
 * handler registered for that layout id. Header text and titles are read from IndexResources when
 * the item is built.
 */
package belmevo.app.ui.track.page.carrierselect.binding.cells

import android.view.View
import belmevo.app.commonbusinesslayer.carrier.Carrier
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.Tools.tuple.BindingTriple
import belmevo.app.index.resource.IndexResources
import belmevo.app.ui.track.BindingLayoutIds
import belmevo.app.ui.track.TrackDrawableIds
import belmevo.app.ui.track.TrackStatusCodes
import belmevo.app.ui.track.page.carrierselect.viewmodel.CarrierSelectViewModel
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.utils.ViewUtils

object CarrierSelectItemFactory {

    /**
     * The header carries four id/value pairs keyed by TrackStatusCodes ids: the title text, a
     * tinted search icon, and the click listeners for search and help.
     */
    fun buildHeaderItem(vm: MVVMViewModel): BindingItem {
        return BindingItem(BindingLayoutIds.carrierHeader,
            BindingPair.of(TrackStatusCodes.titleId, IndexResources.headerTitle.value()),
            BindingPair.of(TrackStatusCodes.iconId, ViewUtils.tinted(ViewUtils.drawable(TrackDrawableIds.searchIcon))),
            BindingPair.of(TrackStatusCodes.searchId, View.OnClickListener { v -> onSearchClicked(vm, v) }),
            BindingPair.of(TrackStatusCodes.helpId, View.OnClickListener { v -> onHelpClicked(vm, v) }))
    }

    private fun onSearchClicked(vm: MVVMViewModel, v: View) {
        // Search posts code 20001 with 0 where CarrierItemBinder passes a real carrier id under
        // the same code.
        vm.eventBus.post(20001, 0)
    }

    private fun onHelpClicked(vm: MVVMViewModel, v: View) {
        // Passes 2 and the help route to the view model's navigator.
        vm.navigator.navigate(2, IndexResources.helpRoute.value())
    }

    fun buildCarrierItem(vm: CarrierSelectViewModel, carrier: Carrier): BindingItem {
        // Packs the triple in the order CarrierItemBinder reads it, taking the read-only flag from
        // the view model at build time.
        return BindingItem(BindingLayoutIds.carrierItem, BindingTriple.of(vm, carrier, vm.onlyReadable))
    }

    fun buildHistoryHeader(): BindingItem {
        return BindingItem(BindingLayoutIds.historyHeader, BindingPair.of(TrackStatusCodes.historyId, IndexResources.historyTitle.value
            ()))
    }

    fun buildEmptyItem(): BindingItem {
        return BindingItem(BindingLayoutIds.emptyItem, BindingPair.of(TrackStatusCodes.emptyId, IndexResources.emptyTitle.value()))
    }
}
