/*
 * Binds one carrier row in the carrier selection lists from a triple of view model, carrier and
 * read-only flag. bindItem fills the title, subtitle and read-only state, then wires two click
 * handlers that close over those three values. The handlers reach the rest of the app only through
 * the view model's event bus, each posting the carrier id under event code 10006 or 20001. In
 * read-only mode an item click acts like the info button; otherwise it may log an analytics event,
 * depending on the view model's concrete type and from-result flag, before posting.
 */
package belmevo.app.ui.track.page.carrierselect.binding.cells

import android.view.View
import belmevo.app.commonbusinesslayer.carrier.Carrier
import belmevo.app.commonbusinesslayer.carrier.CarrierUtils
import belmevo.app.fundamental.Tools.tuple.BindingTriple
import belmevo.app.fundamental.analytics.EventTracker
import belmevo.app.index.resource.GlobalCountryKeys
import belmevo.app.ui.track.binding.ItemTrackCarrierSelectCarrierBinding
import belmevo.app.ui.track.page.carriersearch.viewmodel.CarrierSearchViewModel
import belmevo.app.ui.track.page.carrierselect.viewmodel.CarrierSelectViewModel
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding

/**
 * The triple is read in the order view model, carrier, read-only flag, which is the order the item
 * factory and tab bindings use to build it.
 */
class CarrierItemBinder : BaseBinder<BindingTriple<MVVMViewModel, Carrier, Boolean>, ItemTrackCarrierSelectCarrierBinding>() {
    override fun bindItem(binder: ObservableBinding, item: BindingTriple<MVVMViewModel, Carrier, Boolean>, binding: ItemTrackCarrierSelectCarrierBinding) {
        val vm = item.t
        val carrier = item.u
        val onlyReadable = item.v
        // Custom carriers use their own display name as the title and get no subtitle; other
        // carriers show the name looked up from their country code, and their display name moves
        // to the subtitle.
        binding.setTitle(if (CarrierUtils.isCustom(carrier)) carrier.displayName else GlobalCountryKeys.name.lookup(CarrierUtils.countryCode(carrier)))
        binding.setSubtitle(if (CarrierUtils.isCustom(carrier)) null else carrier.displayName)
        binding.setReadOnly(CarrierUtils.isReadOnly(carrier))
        // Recycled rows get new lambdas on each bind, so clicks always act on the carrier bound
        // last.
        binding.setOnItemClick({ v -> onItemClick(onlyReadable, vm, carrier, v) })
        binding.setOnInfoClick({ v -> onInfoClick(vm, carrier, v) })
    }

    private fun onItemClick(onlyReadable: Boolean, vm: MVVMViewModel, carrier: Carrier, v: View) {
        // When read-only, a row click posts the same event and carrier id as the info button.
        if (onlyReadable) {
            vm.eventBus.post(10006, carrier.id)
        } else {
            // Analytics is logged only for these two view model types, and only when their
            // from-result flag is set; any other view model goes straight to the post below.
            if (vm is CarrierSelectViewModel) {
                if (vm.isFromResult) {
                    EventTracker.trackEvent("\u8fd0\u8f93\u5546\u9009\u62e9\u9875", "\u9009\u62e9\u641c\u7d22\u5386\u53f2")
                }
            } else if (vm is CarrierSearchViewModel) {
                if (vm.fromResult) {
                    EventTracker.trackEvent("\u8fd0\u8f93\u5546\u9009\u62e9\u9875", "\u9009\u62e9\u641c\u7d22\u7ed3\u679c")
                }
            }
            // This post happens on every click that is not read-only, whether or not an analytics
            // event was logged.
            vm.eventBus.post(20001, carrier.id)
        }
    }

    private fun onInfoClick(vm: MVVMViewModel, carrier: Carrier, v: View) {
        vm.eventBus.post(10006, carrier.id)
    }
}
