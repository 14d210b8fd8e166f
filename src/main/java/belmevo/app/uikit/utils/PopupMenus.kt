/*
 * Shows a modal dropdown list anchored to a view. show wraps the PopupItem list in a private
 * data-bound adapter, sizes the popup to its widest measured row, then opens a ListPopupWindow.
 * Clicking a row dismisses that window and then runs the item's callback.
 */
package belmevo.app.uikit.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout

import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil

import kotlin.math.max

import belmevo.app.uikit.binding.PopupMenuItemBinding

object PopupMenus {

    /**
     * The secondary constructor leaves the title null, and that null is passed to the row binding.
     */
    class PopupItem(val title: String?, val content: String, val onClick: () -> Unit) {
        constructor(content: String, onClick: () -> Unit) : this(null, content, onClick)
    }

    /**
     * Measures every row with unconstrained specs and keeps the largest width; an empty adapter
     * gives 0.
     */
    private fun popupMeasureContentWidth(adapter: BaseAdapter, context: Context): Int {
        var maxWidth = 0
        var itemView: View? = null
        val parent = FrameLayout(context)

        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count = adapter.count
        for (i in 0 until count) {
            // Passing the previous view back as convertView lets the adapter rebind one view
            // rather than inflate a view for each item.
            itemView = adapter.getView(i, itemView, parent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            maxWidth = max(maxWidth, itemView.measuredWidth)
        }
        return maxWidth
    }

    /**
     * The default yOff of minus the anchor height moves the list up to start level with the
     * anchor's top; for an anchor 48 px high the offset is -48.
     */
    fun show(anchorView: View, dataList: List<PopupItem>, gravity: Int = Gravity.END, xOff: Int = 0, yOff: Int = -anchorView.height) {
        val context = anchorView.context
        val popupWindow = ListPopupWindow(context)
        val adapter = PopupAdapter(popupWindow, dataList)
        popupWindow.setAdapter(adapter)
        popupWindow.anchorView = anchorView
        popupWindow.setContentWidth(popupMeasureContentWidth(adapter, context))
        popupWindow.height = ListPopupWindow.WRAP_CONTENT
        popupWindow.setDropDownGravity(gravity)
        popupWindow.horizontalOffset = xOff
        popupWindow.verticalOffset = yOff
        popupWindow.isModal = true
        popupWindow.show()
    }

    private class PopupAdapter(private val popupWindow: ListPopupWindow, private val list: List<PopupItem>) : BaseAdapter() {
        override fun getItem(position: Int): PopupItem {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
            var itemView = convertView
            val binding: PopupMenuItemBinding?
            if (itemView == null) {
                binding = PopupMenuItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                itemView = binding.root
            } else {
                // A recycled view that data binding did not create gives null, and the row is
                // returned without being bound.
                binding = DataBindingUtil.getBinding(itemView)
            }
            if (binding != null) {
                val itemData = list[position]
                binding.title = itemData.title
                binding.content = itemData.content
                // The listener captures this position's item, so a recycled view calls back for
                // the item it now shows.
                binding.onClick = View.OnClickListener {
                    onItemClick(this, itemData, it)
                }
                binding.executePendingBindings()
            }
            return itemView
        }

        private fun onItemClick(adapter: PopupAdapter, itemData: PopupItem, view: View) {
            // Dismissing first means the popup is closed even if the callback throws.
            adapter.popupWindow.dismiss()
            itemData.onClick.invoke()
        }
    }
}
