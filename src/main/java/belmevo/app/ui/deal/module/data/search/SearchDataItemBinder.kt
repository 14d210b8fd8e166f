/*
 * Binds one search result product into its item view. It fills the image, merchant, name and three
 * price texts, and wires a click that navigates and logs. The pair's first value is the module
 * view model, which carries navigation events and scopes the view log, and its second value is the
 * product. As a span size provider, every item reports a fixed size of 2 to the grid layout
 * manager.
 */
package belmevo.app.ui.deal.module.data.search

import android.text.TextUtils
import belmevo.app.deal.model.DealProduct
import belmevo.app.fundamental.Tools.NavigationArgs
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.ui.deal.common.utils.logging.DealAnalytics
import belmevo.app.ui.deal.common.utils.logging.ItemViewDeduper
import belmevo.app.ui.deal.databinding.DealTagBinding as DealSearchDataItemBinding
import belmevo.app.ui.deal.module.data.DealSearchDataModuleViewModel
import belmevo.app.ui.deal.list.format.DealProductFormatter as DealPriceFormatter
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class SearchDataItemBinder : BaseBinder<BindingPair<DealSearchDataModuleViewModel, DealProduct>, DealSearchDataItemBinding>(),
        YQGridLayoutManager.SpanSizeProvider {

    override fun bindItem(binder: ObservableBinding, product: BindingPair<DealSearchDataModuleViewModel, DealProduct>, vb: DealSearchDataItemBinding) {
        val vm = product.getFirst()
        val p = product.getSecond()
        // Read once here, so the click handler and the view log below both use the same id
        // captured at bind time.
        val productId = p.getProductId()
        vb.setImageUrl(p.getProductImageUrl())
        vb.setMerchantName(p.getMerchantName())
        vb.setProductName(p.getProductName())
        vb.setPrice(DealPriceFormatter.priceText(p))
        vb.setRetailPrice(DealPriceFormatter.originalPriceText(p))
        vb.setDiscount(DealPriceFormatter.discountText(p))
        vb.setOnClick {
            // A null or empty id ends the click with no navigation and no analytics event.
            if (TextUtils.isEmpty(productId)) {
                return@setOnClick
            }
            vm.navigationEvent.send(2, NavigationArgs.build(productId, p.getLogTag(), null))
            DealAnalytics.logSelectContent(productId, p.getMerchantId(), p.getLogTag())
        }

        // Runs on every bind, not only on click, and is keyed by the view model's hash code
        // together with the product id, merchant id and log tag.
        ItemViewDeduper.logOnce(vm.hashCode(), productId, p.getMerchantId(), p.getLogTag())
    }

    /**
     * The same value for every item, whatever the product.
     */
    override val size: Int
        get() = 2
}
