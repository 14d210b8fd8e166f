/*
 * Shows every carrier known to the shared carrier sorter in a sticky-header list, grouped under
 * section keys derived from each carrier's country. bindItem sets up the list view and registers
 * this object as both sticky header listener and offset listener. It then registers handlers for
 * the header and carrier layouts and fills a SectionedListAdapter from buildItems. The items are
 * built once per bind by walking the sorter's group keys, then the codes in each group, then the
 * carriers for each code, so display order follows the sorter's order. The two listener methods
 * fade the stuck header as the next one pushes it away and make a newly stuck header fully opaque
 * again.
 */
package belmevo.app.ui.track.page.carrierselect.binding.tabbinding

import android.view.View
import se.emilsjolander.stickylistheaders.StickyListHeadersListView
import belmevo.app.commonbusinesslayer.carrier.CarrierUtils
import belmevo.app.fundamental.Tools.tuple.BindingTriple
import belmevo.app.index.resource.GlobalCountryKeys
import belmevo.app.ui.track.BindingLayoutIds
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.page.carrierselect.binding.cells.CarrierItemBinder
import belmevo.app.ui.track.page.carrierselect.binding.cells.CarrierSelectItemFactory
import belmevo.app.ui.track.page.carrierselect.viewmodel.CarrierSelectViewModel
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.binding.ViewCommonStickylistviewBinding
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.widget.sectioned.SectionItem
import belmevo.app.uikit.widget.sectioned.SectionedListAdapter

class CarrierSelectCarrierTabBinding : BaseBinder<CarrierSelectViewModel, ViewCommonStickylistviewBinding>(), StickyListHeadersListView.OnStickyHeaderChangedListener,
        StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {
    private fun buildItems(vm: CarrierSelectViewModel): List<SectionItem> {
        val items = mutableListOf<SectionItem>()
        val carrierSorter = TrackComponent.instance().carrierSorter
        if (vm.autoItemVisible) {
            // The optional header gets an empty section key, which keeps it in its own section
            // ahead of the carriers.
            items.add(SectionItem(CarrierSelectItemFactory.buildHeaderItem(vm), ""))
        }
        // Each carrier's section key is the string form of GlobalCountryKeys.firstCode for its
        // country code, and carriers with the same key share one sticky header. Flattening the
        // sequence keeps the sorter's order intact.
        val carrierItems = carrierSorter.groupKeys.asSequence().map({ group -> carrierSorter.codesOf(group) }).flatten().map({ code -> carrierSorter.carriersOf(code) }).flatten().map({ item -> SectionItem(BindingLayoutIds.carrierItem, BindingTriple.of(vm, item, vm.onlyReadable), GlobalCountryKeys.firstCode.lookup(CarrierUtils.countryCode(item)).toString()) }).toList()
        items.addAll(carrierItems)
        return items
    }

    override fun onStickyHeaderOffsetChanged(l: StickyListHeadersListView, header: View, offset: Int) {
        // Alpha falls linearly with the offset relative to the header's measured height; for
        // example, an offset of 50 on a 100-pixel header gives 1 - 0.5 = 0.5.
        header.setAlpha(1 - offset.toFloat() / header.measuredHeight)
    }

    override fun onStickyHeaderChanged(l: StickyListHeadersListView, header: View, itemPosition: Int, headerId: Long) {
        // A newly stuck header starts fully opaque, clearing any fade left over from the header
        // before it.
        header.setAlpha(1f)
    }

    override fun bindItem(binder: ObservableBinding, vm: CarrierSelectViewModel, binding: ViewCommonStickylistviewBinding) {
        val listView = binding.listView
        listView.setFastScrollEnabled(true)
        listView.setDivider(null)
        listView.setOnStickyHeaderChangedListener(this)
        listView.setOnStickyHeaderOffsetChangedListener(this)
        val adapter = SectionedListAdapter()
        // Registers a handler for each of the two layout ids that buildItems can emit.
        adapter.register(BindingLayoutIds.carrierHeader, BindArrayHandler())
        adapter.register(BindingLayoutIds.carrierItem, CarrierItemBinder())
        adapter.setItems(buildItems(vm))
        listView.setAdapter(adapter)
    }
}
