/*
 * Requests product search results for a query, typed as DealProduct, through DealsAPIUtils.
 */
package belmevo.app.ui.deal.module.data

import belmevo.app.deal.model.DealProduct
import belmevo.app.ui.deal.common.utils.DealsAPIUtils

class ProSearchUtils(message: String) : DealsAPIUtils<DealProduct>("V1_PROSEARCH",3,message,"SearchResult_Index")
