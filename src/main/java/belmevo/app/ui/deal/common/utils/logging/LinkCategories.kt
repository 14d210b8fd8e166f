package belmevo.app.ui.deal.common.utils.logging

/** The link categories of the search pages, whose log tags carry the search keyword. */
object LinkCategories {
    val searchCategories = setOf("SearchResult_List", "SearchResult_Index")
}
