package belmevo.app.ui.deal.list.format

import belmevo.app.deal.model.DealListing

/**
 * The texts of a deal listing card and the arguments of its menu.
 */
object DealListingFormatter {
    @JvmStatic
    fun title(listing: DealListing): String? = listing.listName

    @JvmStatic
    fun subtitle(listing: DealListing): String? = listing.merchantName

    @JvmStatic
    fun menuArgs(listing: DealListing): Map<String, String?> =
        mapOf("id" to listing.listId, "title" to listing.listName, "merchant" to listing.merchantName, "lt" to listing.logTag)
}
