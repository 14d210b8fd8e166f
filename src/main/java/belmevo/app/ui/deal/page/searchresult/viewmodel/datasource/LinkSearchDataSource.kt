/*
 * Supplies paged deal-listing search results by giving BaseSearchDataSource a DealsAPIUtils for
 * "V1_LINKSEARCH" with 20, the query text and "SearchResult_List". queryText is read once, when
 * the source is built. HasViewModel exposes the owning view model.
 */
package belmevo.app.ui.deal.page.searchresult.viewmodel.datasource

import belmevo.app.deal.model.DealListing
import belmevo.app.fundamental.datasource.BaseSearchDataSource
import belmevo.app.ui.deal.common.utils.DealsAPIUtils
import belmevo.app.ui.deal.list.binders.HasViewModel
import belmevo.app.ui.deal.page.searchresult.viewmodel.DealSearchResultViewModel

class LinkSearchDataSource(private val viewModel: DealSearchResultViewModel) :
        BaseSearchDataSource<DealListing>(object : DealsAPIUtils<DealListing>("V1_LINKSEARCH", 20, viewModel.queryText, "SearchResult_List") {}), HasViewModel {
    override fun getViewModel(): DealSearchResultViewModel = viewModel
}
