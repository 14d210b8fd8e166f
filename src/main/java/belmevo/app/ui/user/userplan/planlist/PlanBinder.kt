/*
 * Fills one plan card from a pair of in-app models: the first supplies everything shown, while the
 * second is only carried along to the click handler. bindItem derives the savings percentage, the
 * current price and a struck-through original price. It also builds a one-column feature list
 * whose rows are produced from the first model's available SKUs. A button click sends navigation
 * event 20003 through the view model with both product ids, first model's id first.
 */
package belmevo.app.ui.user.userplan.planlist

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import kotlin.math.roundToInt
import belmevo.app.backendpay.model.InAppModel
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.index.resource.AppPreferences
import belmevo.app.member.sku.getAvailableSkus
import belmevo.app.member.sku.getLevelImageRes
import belmevo.app.member.sku.getMemberAvatarRes
import belmevo.app.member.sku.getSubscriptionTitle
import belmevo.app.ui.user.PayResultColors
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.UserResIds
import belmevo.app.ui.user.ViewIds
import belmevo.app.ui.user.databinding.ItemUserPlansMemberBinding as PlanDetailBinding
import belmevo.app.ui.user.userplan.viewmodel.UserPlanViewModel
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.adapter.ItemAdapter
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class PlanBinder(private val viewModel: UserPlanViewModel) : BaseBinder<BindingPair<InAppModel, InAppModel>, PlanDetailBinding>(),
                                                     YQGridLayoutManager.SpanSizeProvider {
    /**
     * Reports a fixed size of 1 for this binder.
     */
    override val size: Int
        get() = 1

    override fun bindItem(binder: ObservableBinding,
                          item: BindingPair<InAppModel, InAppModel>,
                          vb: PlanDetailBinding) {
        val inAppModel = item.first()
        val oplan = item.second()

        vb.gradientBG = inAppModel.getLevelImageRes()
        vb.userAvatar = inAppModel.getMemberAvatarRes()
        // Savings as a whole percent of the original price, e.g. price 6.0 and originalPrice 10.0
        // give (1 - 0.6) * 100 = 40.
        vb.save = ((1 - inAppModel.price / inAppModel.originalPrice) * 100).roundToInt()
        vb.planTitle = inAppModel.getSubscriptionTitle()
        // Plain string concatenation, so currency "$" and price 9.99 give "$9.99", with the number
        // in its default toString form.
        vb.planPrice = inAppModel.currency + inAppModel.price

        vb.period = "/mo"
        //用SpannableString划划线
        val spanStr = SpannableString("${inAppModel.currency}${inAppModel.originalPrice}/mo")
        // The span covers the whole string, currency and "/mo" included; EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the strike.
        spanStr.setSpan(StrikethroughSpan(), 0, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        vb.origPrice = spanStr
        vb.previlege = AppPreferences.privilegeLink.text() + " >>"
        // The listener captures this bind's two models, so a rebound card navigates with the new
        // pair.
        vb.clickCmd = View.OnClickListener { onButtonClick(inAppModel, oplan, it) }

        // A fresh adapter and layout manager are made on every bind and replace whatever rvDetail
        // held before.
        val adapter = ItemAdapter()
        // The handler is registered under the same view id that each BindingItem below uses, so
        // every feature row is drawn by it.
        adapter.register(ViewIds.planFeatureItem, BindArrayHandler())

        // Span count 1 lays the features out as a single column.
        val manager = YQGridLayoutManager(vb.root.context, 1)

        val space = ViewUtils.dimenToPx(UserDimens.planFeatureSpacing)
        manager.setSpacing(space)
        vb.rvDetail.setupRecyclerView(adapter, layoutManager = manager)
        // Each SKU string becomes one row carrying two binding pairs: the shared feature text
        // colour and the string itself as the text.
        val items = inAppModel.getAvailableSkus().map {
            BindingItem(ViewIds.planFeatureItem, arrayOf(
                BindingPair.create(UserResIds.textColor, ViewUtils.getColor(PayResultColors.planFeatureText)),
                BindingPair.create(UserResIds.text, it))
            )
        }
        adapter.setItems(items)
    }

    private fun onButtonClick(plan: InAppModel, oplan: InAppModel, view: View) {
        viewModel.navigationEvent.navigate(20003, BindingPair.create(plan.productId, oplan.productId))
    }
}
