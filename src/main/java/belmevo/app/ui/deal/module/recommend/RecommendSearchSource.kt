/*
 * Supplies recommended deal products through BaseSearchDataSource using an anonymous DealsAPIUtils
 * subclass for the SEARCH_RECOMMEND request. Through HasDealViewModel it also returns the view
 * model it was constructed with.
 */
package belmevo.app.ui.deal.module.recommend

import belmevo.app.deal.model.DealProduct
import belmevo.app.fundamental.datasource.BaseSearchDataSource
import belmevo.app.ui.deal.common.utils.DealsAPIUtils
import belmevo.app.ui.deal.list.binders.HasDealViewModel
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

internal class RecommendSearchSource(private val productMVVMViewModel: MVVMViewModel) : BaseSearchDataSource<DealProduct>(
    object : DealsAPIUtils<DealProduct>("SEARCH_RECOMMEND", signKey = "SearchResult_Index") {}
), HasDealViewModel {
    override fun getDealViewModel(): MVVMViewModel = productMVVMViewModel
}
