/*
 * Lazily creates one shared hub that passes a boolean "isHidden" value from a routed method call
 * to every registered listener. The first getInstance call builds the hub and registers the
 * handler with MethodRouter. Later calls return the stored hub without registering again.
 * Listeners come and go through addListener and removeListener.
 */
package belmevo.app.ui.flutter.page.ship.binding

import org.json.JSONException
import org.json.JSONObject
import belmevo.app.ui.flutter.common.plugin.MethodRouter

class TabBarVisibilityHub private constructor() {

    interface TabBarVisibilityListener {
        fun onTabBarHiddenChanged(hidden: Boolean)
    }

    companion object {

        /**
         * Holds the hub once it is created; ensureInstance checks it first.
         */
        private var instance: TabBarVisibilityHub? = null

        fun getInstance(): TabBarVisibilityHub {
            return ensureInstance()
        }

        private fun ensureInstance(): TabBarVisibilityHub {
            instance?.let { return it }

            val newInstance = TabBarVisibilityHub()
            instance = newInstance

            // Register the native handler for the tab bar visibility call.
            MethodRouter.register("SHIP_MAIN_MODULE", "SHIP_IS_HIDDEN_TAB_BAR") { request, callback ->
                if (request.params is JSONObject) {
                    try {
                        // A missing or non-boolean "isHidden" makes getBoolean throw
                        // JSONException; the caller is then answered false and no listener runs.
                        val isHidden = (request.params as JSONObject).getBoolean("isHidden")
                        for (listener in newInstance.listeners) {
                            listener.onTabBarHiddenChanged(isHidden)
                        }
                        // Success is reported only after every listener has been notified.
                        callback.onResult(null, true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback.onResult(null, false)
                    }
                }
            }

            return newInstance
        }

    }


    private val listeners: MutableSet<TabBarVisibilityListener> = HashSet()

    /**
     * Returns true only when the listener was not already in the set; removeListener likewise
     * returns true only if it was present.
     */
    fun addListener(listener: TabBarVisibilityListener): Boolean {
        return listeners.add(listener)
    }

    fun removeListener(listener: TabBarVisibilityListener): Boolean {
        return listeners.remove(listener)
    }

}
