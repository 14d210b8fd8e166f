/*
 * Supplies product search results like the listing source, but uses "V1_PROSEARCH" and passes
 * named arguments, leaving DealsAPIUtils' other parameters at their defaults instead of 20. The
 * query text is read at construction. HasDealViewModel exposes the owning view model.
 */
package belmevo.app.ui.deal.page.searchresult.viewmodel.datasource

import belmevo.app.deal.model.DealProduct
import belmevo.app.fundamental.datasource.BaseSearchDataSource
import belmevo.app.ui.deal.common.utils.DealsAPIUtils
import belmevo.app.ui.deal.list.binders.HasDealViewModel
import belmevo.app.ui.deal.page.searchresult.viewmodel.DealSearchResultViewModel

class ProductSearchDataSource(private val viewModel: DealSearchResultViewModel) :
        BaseSearchDataSource<DealProduct>(object :
                DealsAPIUtils<DealProduct>("V1_PROSEARCH", queryArg = viewModel.queryText,
                        signKey = "SearchResult_List") {}), HasDealViewModel {
    override fun getDealViewModel(): DealSearchResultViewModel = viewModel
}
