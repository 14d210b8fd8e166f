/*
 * Binds a deal product and its host's deal view model into a tag cell in the grid. The product id
 * is used as the list id for view deduplication, navigation and select_content logging. The diff
 * callbacks compare the product id for identity, and every bound value plus merchant id and log
 * tag for content. Binding logs view_item once per view model. A click with no product id does
 * nothing.
 */
package belmevo.app.ui.deal.list.binders

import android.text.TextUtils
import android.view.View
import belmevo.app.deal.model.DealProduct
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.R
import belmevo.app.ui.deal.common.utils.logging.DealAnalytics
import belmevo.app.ui.deal.common.utils.logging.ItemViewDeduper
import belmevo.app.ui.deal.databinding.DealTagBinding
import belmevo.app.ui.deal.list.format.DealProductFormatter
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.recycler.diff.DiffCallback as ItemDiffer
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class DealTagBinder : BaseBinder<BindingPair<DealProduct, HasDealViewModel>, DealTagBinding>(),
    YQGridLayoutManager.SizeProvider,
    ItemDiffer<BindingPair<DealProduct, HasDealViewModel>> {

    override val size: Int
        get() = ViewUtils.getDimensionPx(R.dimen.deal_item_tag_size)

    override fun areItemsTheSame(
        obj: BindingPair<DealProduct, HasDealViewModel>,
        obj1: BindingPair<DealProduct, HasDealViewModel>
    ): Boolean {
        // A null product id on the first product gives false, so products without ids never match
        // each other.
        return obj.first.getProductId()?.equals(obj1.first.getProductId()) == true
    }

    override fun areContentsTheSame(
        obj: BindingPair<DealProduct, HasDealViewModel>,
        obj1: BindingPair<DealProduct, HasDealViewModel>
    ): Boolean {
        val a = obj.first
        val b = obj1.first
        // Covers every value `bindItem` shows, and also merchant id and log tag. A change in any
        // of these rebinds the cell, so the click handler and logging get the new values.
        return a.getProductImageUrl() == b.getProductImageUrl() &&
            DealProductFormatter.badgeText(a) == DealProductFormatter.badgeText(b) &&
            a.getMerchantName() == b.getMerchantName() &&
            a.getProductName() == b.getProductName() &&
            DealProductFormatter.priceText(a) == DealProductFormatter.priceText(b) &&
            DealProductFormatter.originalPriceText(a) == DealProductFormatter.originalPriceText(b) &&
            DealProductFormatter.discountText(a) == DealProductFormatter.discountText(b) &&
            a.getMerchantId() == b.getMerchantId() &&
            a.getLogTag() == b.getLogTag()
    }

    override fun bindItem(
        binder: ObservableBinding,
        vm: BindingPair<DealProduct, HasDealViewModel>,
        vb: DealTagBinding
    ) {
        val model = vm.getFirst()
        val viewModel = vm.getSecond().getDealViewModel()
        // The product id stands in as list id for the dedup key, the navigation args and
        // select_content.
        val listId = model.getProductId()
        vb.setImageUrl(model.getProductImageUrl())
        vb.setBadgeText(DealProductFormatter.badgeText(model))
        vb.setMerchantName(model.getMerchantName())
        vb.setProductName(model.getProductName())
        vb.setPriceText(DealProductFormatter.priceText(model))
        vb.setOriginalPriceText(DealProductFormatter.originalPriceText(model))
        vb.setDiscountText(DealProductFormatter.discountText(model))
        vb.setOnItemClick { view ->
            onTagClick(listId, viewModel, model, view)
        }
        // Applies the values set above to the views right away, before the view is logged.
        vb.executePendingBindings()
        // The dedup key is the deal view model's hash code plus "productId-merchantId", for
        // example "p1-m1". Repeated binds under that view model log once.
        val logTag = model.getLogTag()
        // Deduplicated per view model instance
        ItemViewDeduper.logOnce(
            viewModel.hashCode(),
            listId,
            model.getMerchantId(),
            logTag
        )
    }

    private fun onTagClick(
        listId: String?,
        viewModel: MVVMViewModel,
        model: DealProduct,
        vb: View
    ) {
        // A null or empty product id stops the click here: there is no navigation and no
        // select_content event.
        if (TextUtils.isEmpty(listId)) {
            return
        }
        // Posts the same event code as a listing click, but with a null country.
        viewModel.events.post(
            2,
            belmevo.app.fundamental.Tools.NavigationArgs.build(
                listId,
                model.getLogTag(),
                null
            )
        )
        DealAnalytics.logSelectContent(listId, model.getMerchantId(), model.getLogTag())
    }
}
