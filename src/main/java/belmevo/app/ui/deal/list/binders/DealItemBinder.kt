/*
 * Binds a deal listing and its host's view model into a grid cell. `areItemsTheSame` and
 * `areContentsTheSame` let the list tell moved items from changed ones. `bindItem` fills the
 * title, subtitle and country, wires the item and "more" clicks, and logs view_item through
 * ItemViewDeduper. An item click posts event 2 with navigation args and logs select_content. The
 * popup menu posts event 10003 instead. Every click handler captures the view model and listing of
 * the bind that created it.
 */
package belmevo.app.ui.deal.list.binders

import android.text.TextUtils
import android.view.View
import belmevo.app.deal.model.DealListing
import belmevo.app.fundamental.Tools.NavigationArgs
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.index.resource.DealLabels
import belmevo.app.index.resource.NavLabels
import belmevo.app.R
import belmevo.app.ui.deal.common.utils.logging.DealAnalytics
import belmevo.app.ui.deal.common.utils.logging.ItemViewDeduper
import belmevo.app.ui.deal.databinding.DealItemBinding
import belmevo.app.ui.deal.list.format.DealListingFormatter
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.recycler.diff.DiffCallback as ItemDiffer
import belmevo.app.uikit.utils.PopupUtils
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

open class DealItemBinder : BaseBinder<BindingPair<DealListing, HasViewModel>, DealItemBinding>(),
    YQGridLayoutManager.SizeProvider,
    ItemDiffer<BindingPair<DealListing, HasViewModel>> {

    /**
     * The grid layout manager reads this as the cell size in pixels; it is looked up again on each
     * access.
     */
    override val size: Int
        get() = ViewUtils.getDimensionPx(R.dimen.deal_item_item_size)

    override fun areItemsTheSame(
        obj: BindingPair<DealListing, HasViewModel>,
        obj1: BindingPair<DealListing, HasViewModel>
    ): Boolean {
        // A missing listing or a null list id on the first pair gives false. So two items that
        // both lack an id are never treated as the same item.
        return obj.first?.getListId()?.equals(obj1.first?.getListId()) == true
    }

    /**
     * Compares the shown title, subtitle and country, so an item is rebound when its content changed.
     */
    override fun areContentsTheSame(
        obj: BindingPair<DealListing, HasViewModel>,
        obj1: BindingPair<DealListing, HasViewModel>
    ): Boolean {
        val a = obj.first
        val b = obj1.first
        // When either listing is missing, the two count as equal only if both are missing.
        if (a == null || b == null) return a == b
        // Compares the formatted text, not the raw fields. A change that leaves title, subtitle
        // and country as they were does not rebind the item, even if the merchant id or log tag
        // changed.
        return DealListingFormatter.title(a) == DealListingFormatter.title(b) &&
            DealListingFormatter.subtitle(a) == DealListingFormatter.subtitle(b) &&
            a.getCountry() == b.getCountry()
    }

    override fun bindItem(
        binder: ObservableBinding,
        vm: BindingPair<DealListing, HasViewModel>,
        vb: DealItemBinding
    ) {
        val model = vm.getFirst()
        val viewModel = vm.getSecond().getViewModel()
        vb.setTitle(DealListingFormatter.title(model))
        vb.setSubtitle(DealListingFormatter.subtitle(model))
        vb.setOnMoreClick { view ->
            showMoreMenu(viewModel, model, view)
        }
        vb.setCountry(model.getCountry())
        // A null or empty country selects the missing-value label; any other text selects the
        // present-value label.
        vb.setCountryLabel(if (TextUtils.isEmpty(model.getCountry())) DealLabels.missingValue.getText()
        else DealLabels.presentValue.getText())
        vb.setOnItemClick { view ->
            onItemClick(viewModel, model, view)
        }
        // ItemViewDeduper keys on the view model's hash code plus "listId-merchantId", for example
        // "7-m1". Rebinding the same listing under the same view model therefore logs view_item
        // only once.
        val logTag = model.getLogTag()
        // Deduplicated per view model instance
        ItemViewDeduper.logOnce(
            viewModel.hashCode(),
            model.getListId(),
            model.getMerchantId(),
            logTag
        )
    }

    private fun showMoreMenu(
        viewModel: MVVMViewModel,
        model: DealListing,
        vb: View
    ) {
        PopupUtils.show(
            vb, listOf(
                PopupUtils.PopupItem(
                    R.drawable.te_more_vertical,
                    "",
                    NavLabels.popupAction.getText()
                )
            )
        ) { index -> onMenuItemSelected(viewModel, model, index) }
    }

    private fun onMenuItemSelected(viewModel: MVVMViewModel, model: DealListing, index: Int) {
        // The popup holds a single entry, so any selection posts the same menu args for this
        // listing.
        viewModel.events.post(
            10003,
            DealListingFormatter.menuArgs(model)
        )
    }

    private fun onItemClick(viewModel: MVVMViewModel, model: DealListing, view: View) {
        // The same log tag is sent to select_content. If the part after its last '|' split on '&'
        // contains "query", for example "home|query&x", the current search term is added to the
        // event.
        viewModel.events.post(
            2, NavigationArgs.build(model.getListId(), model.getLogTag(), model.getCountry())
        )
        DealAnalytics.logSelectContent(model.getListId(), model.getMerchantId(), model.getLogTag())
    }
}
