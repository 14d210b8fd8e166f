/*
 * Relays Flutter's tab-bar hide and show requests to native listeners through one lazily created
 * instance. The first access to instance creates it and registers a MethodRouter handler. When
 * that handler receives params with an isHidden boolean, it notifies every listener in the
 * companion-level set and reports true to the callback; JSON errors report false.
 */
package belmevo.app.ui.flutter.page.deals.binding

import org.json.JSONException
import org.json.JSONObject
import belmevo.app.ui.flutter.common.plugin.MethodRouter

class DealsTabBarVisibility private constructor() {

    companion object {
        /**
         * Being a HashSet, adding the same listener twice keeps one entry; addCallback and
         * removeCallback return whether the set changed.
         */
        private val callbacks = HashSet<TabBarHiddenListener>()
        private var currentInstance: DealsTabBarVisibility? = null

        val instance: DealsTabBarVisibility
            get() {
                return ensureInstance()!!
            }

        private fun ensureInstance(): DealsTabBarVisibility? {
            if (currentInstance == null) {
                currentInstance = DealsTabBarVisibility()
                // Registered once, because currentInstance is non-null after the first call.
                MethodRouter.register("_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR") { requestObject, callback ->
                    if (requestObject.params !is JSONObject) return@register
                    try {
                        val telephoneJson = requestObject.params as JSONObject
                        // getBoolean throws JSONException when isHidden is missing or not a
                        // boolean, which the catch turns into a false result.
                        val isHidden = telephoneJson.getBoolean("isHidden")

                        for (next in callbacks) {
                            next.onHiddenChanged(isHidden)
                        }
                        callback.onResult(null, true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback.onResult(null, false)
                    }
                }
            }
            return currentInstance
        }
    }

    interface TabBarHiddenListener {
        fun onHiddenChanged(hidden: Boolean)
    }

    fun addCallback(callback: TabBarHiddenListener): Boolean {
        return callbacks.add(callback)
    }

    fun removeCallback(callback: TabBarHiddenListener): Boolean {
        return callbacks.remove(callback)
    }
}
