/*
 * Describes one toolbar entry: layout, tooltip, click handler and binding-variable extras.
 */
package belmevo.app.uikit.widget.toolbar

import android.view.View

class ToolbarItem(val layoutRes: Int, val tooltips: String, val onClick: View.() -> Unit) {
    val extras = mutableMapOf<Int, Any>()
}
