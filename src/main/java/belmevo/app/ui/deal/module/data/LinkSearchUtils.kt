/*
 * Requests link search results for a query, typed as DealListing, through DealsAPIUtils.
 */
package belmevo.app.ui.deal.module.data

import belmevo.app.deal.model.DealListing
import belmevo.app.ui.deal.common.utils.DealsAPIUtils

class LinkSearchUtils(message: String) : DealsAPIUtils<DealListing>("V1_LINKSEARCH", 3, message, "SearchResult_Index")
