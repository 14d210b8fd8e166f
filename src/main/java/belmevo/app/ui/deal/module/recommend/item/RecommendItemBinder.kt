/*
 * Renders one recommended product row from a pair holding the product and a HasDealViewModel. The
 * binder also gives the grid its span size and the recycler its diff rules. bindItem fills the
 * generated binding with the image, name and formatted price, original price and discount. It then
 * wires a click that navigates and logs a select-content event, and reports a view to
 * ItemViewDeduper on every bind.
 */
package belmevo.app.ui.deal.module.recommend.item

import android.view.View
import belmevo.app.deal.model.DealProduct
import belmevo.app.fundamental.Tools.NavigationArgs
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.ui.deal.DealIntegers
import belmevo.app.ui.deal.common.utils.logging.DealAnalytics
import belmevo.app.ui.deal.common.utils.logging.ItemViewDeduper
import belmevo.app.ui.deal.databinding.DealTagBinding as ItemRecommendProductBinding
import belmevo.app.ui.deal.list.format.DealProductFormatter.discountText
import belmevo.app.ui.deal.list.format.DealProductFormatter.originalPriceText
import belmevo.app.ui.deal.list.format.DealProductFormatter.priceText
import belmevo.app.ui.deal.list.binders.HasDealViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.recycler.diff.DiffCallback as ItemComparator
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.utils.navigation.NavigationEvent2
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

internal class RecommendItemBinder : BaseBinder<BindingPair<DealProduct, HasDealViewModel>, ItemRecommendProductBinding>(),
    YQGridLayoutManager.SizeProvider, ItemComparator<BindingPair<DealProduct, HasDealViewModel>> {
    /**
     * Read from an integer resource on each access rather than cached in a field.
     */
    override val size: Int
        get() = ViewUtils.getInteger(DealIntegers.productSpanSize)

    /**
     * Rows count as the same item when their product ids match, even if other fields differ.
     * areContentsTheSame then compares the whole DealProduct, so any changed field marks the row
     * as changed.
     */
    override fun areItemsTheSame(
        vm1: BindingPair<DealProduct, HasDealViewModel>,
        vm2: BindingPair<DealProduct, HasDealViewModel>
    ) =
        vm1.first.productId == vm2.first.productId

    override fun areContentsTheSame(
        vm1: BindingPair<DealProduct, HasDealViewModel>,
        vm2: BindingPair<DealProduct, HasDealViewModel>
    ) =
        vm1.first == vm2.first


    override fun bindItem(binder: ObservableBinding, item: BindingPair<DealProduct, HasDealViewModel>, vb: ItemRecommendProductBinding) {
        val (model, helper) = item
        // The event, id and model are captured here, so the click lambda uses the values from this
        // bind.
        val navigationEvent = helper.dealViewModel.navigationEvent
        val productId = model.productId
        vb.setImageUrl(model.productImageUrl)
        vb.setDiscount(discountText(model))
        vb.setName(model.productName)
        vb.setPrice(priceText(model))
        vb.setOriginalPrice(originalPriceText(model))
        vb.setOnClick {
            onItemClick(navigationEvent, productId, model, it)
        }
        // Runs on every bind and passes the helper's hashCode along with the product id, merchant
        // id and log tag; the hashCode, not the helper itself, is what is handed over.
        ItemViewDeduper.logOnce(helper.hashCode(), productId, model.merchantId, model.logTag)
    }

    private fun onItemClick(
        navigationEvent: SingleUIEvent<NavigationEvent2>,
        productId: String,
        model: DealProduct,
        it: View
    ) {
        // Navigates with code 2 and the product id and log tag as arguments; the analytics event
        // is logged after the navigation request.
        navigationEvent.navigateWithArgs(
            2,
            NavigationArgs.of(productId, model.logTag, null)
        )
        DealAnalytics.logSelectContent(productId, model.merchantId, model.logTag)
    }
}
