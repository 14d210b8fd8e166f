package belmevo.app.ui.deal.common.utils.logging

/**
 * Prevents duplicate view_item logs triggered by bind-time rendering.
 * - Bind may run repeatedly on the same item.
 * - We log each (listId, merchantId) at most once per host.
 */
object ItemViewDeduper {
    // key: host (view model hash code), value: "listId-merchantId"
    private val loggedItems = mutableMapOf<Int, MutableSet<String>>()

    fun logOnce(
        hostKey: Int,
        listId: String?,
        merchantId: String?,
        logcat: String
    ) {
        // Entries are never removed here, so each host key keeps its set for the life of the
        // process.
        val logged = loggedItems.getOrPut(hostKey) { HashSet() }
        // Null ids become the text "null", e.g. no list id and merchant "7" gives "null-7".
        val itemFlag = listId.plus("-").plus(merchantId)
        // add returns false when the key is already present, so rebinding logs nothing.
        val isNew = logged.add(itemFlag)
        if (isNew) {
            DealAnalytics.logViewItem(logcat, listId, merchantId)
        }
    }
}
