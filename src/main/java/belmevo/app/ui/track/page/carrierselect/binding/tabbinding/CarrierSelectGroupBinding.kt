/*
 * Binds a recycler view that lists the carriers of one group, given as a pair of view model and
 * group name. Each bind creates a new ItemAdapter, registers the header and carrier handlers, and
 * attaches the adapter to the recycler view before supplying rows. The rows come from the shared
 * carrier sorter's carriersInGroup for that name. Each row is wrapped in the same view model,
 * carrier and read-only triple that CarrierItemBinder expects.
 */
package belmevo.app.ui.track.page.carrierselect.binding.tabbinding

import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.Tools.tuple.BindingTriple
import belmevo.app.ui.track.BindingLayoutIds
import belmevo.app.ui.track.component.TrackComponent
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

class CarrierSelectGroupBinding : BaseBinder<BindingPair<CarrierSelectViewModel, String>, RecyclerBinding>() {
    override fun bindItem(binder: ObservableBinding, item: BindingPair<CarrierSelectViewModel, String>, binding: RecyclerBinding) {
        val adapter = ItemAdapter()
        adapter.register(BindingLayoutIds.carrierHeader, BindArrayHandler())
        adapter.register(BindingLayoutIds.carrierItem, CarrierItemBinder())
        val recyclerView = binding.recyclerView
        recyclerView.setupRecyclerView(adapter)
        val vm = item.first
        val section = item.second
        val sections = ArrayList<BindingItem>()
        // The search/help header appears only when the view model is not read-only and its auto
        // item flag is on.
        if (!vm.onlyReadable && vm.autoItemVisible) {
            sections.add(CarrierSelectItemFactory.buildHeaderItem(vm))
        }
        val carrierSorter = TrackComponent.instance().carrierSorter
        // Row order follows carriersInGroup; if it returns no carriers, the list holds only the
        // header, or nothing at all.
        val carrierItems = carrierSorter.carriersInGroup(section).map({ carrier -> BindingItem(BindingLayoutIds.carrierItem, BindingTriple.of(vm, carrier, vm.onlyReadable)) })
        sections.addAll(carrierItems)
        adapter.setItems(sections)
    }
}
