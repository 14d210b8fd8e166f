/*
 * Binds the common-carriers tab as a recycler view list. buildItems puts the optional search/help
 * header first. It then adds either an empty placeholder, when the view model's common carrier
 * list is null or empty, or a history header followed by one row per common carrier. bindItem
 * creates a new adapter on every bind, registers handlers, attaches the adapter and only then sets
 * the items.
 */
package belmevo.app.ui.track.page.carrierselect.binding.tabbinding

import belmevo.app.ui.track.BindingLayoutIds
import belmevo.app.ui.track.page.carrierselect.binding.cells.CarrierItemBinder
import belmevo.app.ui.track.page.carrierselect.binding.cells.CarrierSelectItemFactory
import belmevo.app.ui.track.page.carrierselect.viewmodel.CarrierSelectViewModel
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.binding.RecyclerBinding
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.adapter.ItemAdapter
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class CarrierSelectListBinding : BaseBinder<CarrierSelectViewModel, RecyclerBinding>() {
    private fun buildItems(vm: CarrierSelectViewModel): List<BindingItem> {
        val items = ArrayList<BindingItem>()
        if (vm.autoItemVisible) {
            items.add(CarrierSelectItemFactory.buildHeaderItem(vm))
        }
        // isNullOrEmpty covers both null and an empty list, so exactly one of the placeholder or
        // the history section is added.
        if (vm.commonCarrierList.isNullOrEmpty()) {
            items.add(CarrierSelectItemFactory.buildEmptyItem())
        } else {
            items.add(CarrierSelectItemFactory.buildHistoryHeader())
            // Rows keep the order of commonCarrierList, and each row is built through the shared
            // factory so it matches the triple CarrierItemBinder expects.
            items.addAll(vm.commonCarrierList.map { carrier -> CarrierSelectItemFactory.buildCarrierItem(vm, carrier) })
        }
        return items
    }

    override fun bindItem(binder: ObservableBinding, vm: CarrierSelectViewModel, binding: RecyclerBinding) {
        val adapter = ItemAdapter()
        // Each layout id that buildItems emits (header, carrier, history header, empty) has a
        // handler registered here.
        adapter.register(BindingLayoutIds.carrierHeader, BindArrayHandler())
        adapter.register(BindingLayoutIds.carrierItem, CarrierItemBinder())
        adapter.register(BindingLayoutIds.historyHeader, BindArrayHandler())
        adapter.register(BindingLayoutIds.searchHint, BindArrayHandler())
        adapter.register(BindingLayoutIds.emptyItem, BindArrayHandler())
        binding.recyclerView.setupRecyclerView(adapter)
        adapter.setItems(buildItems(vm))
    }
}
