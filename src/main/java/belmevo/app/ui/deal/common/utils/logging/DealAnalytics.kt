package belmevo.app.ui.deal.common.utils.logging

import android.net.Uri
import android.os.Bundle
import belmevo.app.fundamental.analytics.Logger

/**
 * Unified analytics utility for deals
 *  - search
 *  - select_content
 *  - view_item
 */
object DealAnalytics {
    // Event constants
    private const val EVENT_SELECT_CONTENT = "select_content"
    private const val EVENT_SEARCH = "search"
    private const val EVENT_VIEW_ITEM = "view_item"

    // Param keys
    private const val PARAM_ITEM_ID = "item_id"
    private const val PARAM_INDEX = "index"
    private const val PARAM_SEARCH_TERM = "search_term"
    private const val PARAM_QUERY = "query"

    /**
     * Read when an event is logged, not when the tag was built, so every later bundle gets the
     * most recent term.
     */
    private var searchTerm: String? = null

    private fun buildBundle(logTag: String, listId: String?, merchantId: String?): Bundle {
        return Bundle().apply {
            // Null ids appear as "null" in the template.
            putString(PARAM_ITEM_ID, "id=$listId&mid=$merchantId")
            putString(
                PARAM_INDEX, logTag
            )

            // Only when link category contains 'query', add search term
            val match = Regex(".*\\|(.+)").find(logTag)
            val category = match?.groups?.get(1)?.value
            // Requires an exact "query" part after splitting on "&", so "deal&query" matches but
            // "queryX" does not.
            val hasQueryCategory = category?.split("&")?.contains(PARAM_QUERY) == true
            if (hasQueryCategory) {
                putString(PARAM_SEARCH_TERM, searchTerm)
            }
        }
    }

    @JvmStatic
    fun setSearchTerm(term: String?) {
        searchTerm = term
        Logger.logEvent(
            EVENT_SEARCH, Bundle().apply { putString(PARAM_SEARCH_TERM, term) })
    }

    fun logSelectContent(
        listId: String?,
        merchantId: String?,
        logcat: String
    ) {
        Logger.logEvent(
            EVENT_SELECT_CONTENT,
            buildBundle(logcat, listId, merchantId)
        )
    }

    fun logViewItem(
        logcat: String,
        listId: String?,
        merchantId: String?
    ) {
        Logger.logEvent(
            EVENT_VIEW_ITEM,
            buildBundle(logcat, listId, merchantId)
        )
    }

    /**
     * buildLogTag
     *
     * ## Param
     *
     * [category] when it is one of [LinkCategories.searchCategories], the encoded search keyword is appended to the link category
     */
    fun buildLogTag(baseCategory: String?, category: String?): String {
        val queryParam = if (category in LinkCategories.searchCategories) Uri.encode(searchTerm) else null
        val categoryParts = buildList {
            if (!queryParam.isNullOrEmpty()) {
                add("search")
                add("keyword=$queryParam")
            }
        }
        val linkTag = listOf(baseCategory).joinToString("&")
        // Example: base "home", a search category "s" and term "a b" give
        // "home|s&search&keyword=a%20b". With no term, or a category that is not a search
        // category, this gives "home|s". A null base or category becomes "null".
        return linkTag + "|" + (listOf(category) + categoryParts).joinToString("&")
    }

    /** Signs an item's title with the category of the list it is shown in, as its log tag. */
    object SignatureHelper {
        fun sign(title: String?, signKey: String?): String = buildLogTag(title, signKey)
    }
}
