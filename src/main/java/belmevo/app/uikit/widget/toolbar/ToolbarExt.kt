/*
 * Fills a Toolbar's menu from ToolbarItem descriptions. Up to two items become data-bound action
 * views, and any further items go behind a "more" button that lists them in a PopupMenus popup.
 * inflateOverflow puts every item behind that button. The menu is cleared before each inflation,
 * so repeated calls replace the items.
 */
@file:JvmName("ToolbarExt")

package belmevo.app.uikit.widget.toolbar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.TooltipCompat
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import belmevo.app.index.resource.AppPreferences
import belmevo.app.uikit.BindingVariables
import belmevo.app.uikit.LayoutIds
import belmevo.app.uikit.MenuIds
import belmevo.app.uikit.utils.PopupMenus

/**
 * A null tooltip becomes an empty string, and the icon font extra is set only when one is given.
 */
fun createItem(iconFont: String?, tooltip: String?, onClick: View.() -> Unit): ToolbarItem {
    val item = ToolbarItem(LayoutIds.toolbarIconItem, tooltip ?: "", onClick)
    iconFont?.let {
        item.extras[BindingVariables.iconFont] = it
    }
    return item
}

private fun invokeItemClick(item: ToolbarItem, view: View) {
    item.onClick.invoke(view)
}

private fun bindMenuItem(item: MenuItem, toolbarItem: ToolbarItem) {
    // Each extras key is used as a binding variable id. Entries the layout does not declare are
    // not applied.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(item.actionView.context), toolbarItem.layoutRes, null, false)
    toolbarItem.extras.forEach {
        binding.setVariable(it.key, it.value)
    }
    (item.actionView as? ViewGroup)?.addView(binding.root)
    item.actionView.setOnClickListener {
        invokeItemClick(toolbarItem, it)
    }
    TooltipCompat.setTooltipText(item.actionView, toolbarItem.tooltips)
}

private fun inflateWith(toolbar: Toolbar, list: List<ToolbarItem>, moreItems: List<ToolbarItem>) {
    toolbar.menu.clear()
    if (list.isNotEmpty()) {
        // The first item's layout chooses the menu resource, so visible items need that same
        // layout. Any other layout throws.
        when (list.firstOrNull()?.layoutRes) {
            LayoutIds.toolbarIconItem -> {
                toolbar.inflateMenu(MenuIds.toolbarMenu)
            }
            LayoutIds.toolbarAlternateItem -> {
                toolbar.inflateMenu(MenuIds.toolbarAlternateMenu)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }


        // Item i binds to menu slot i, so the chosen menu needs at least as many slots as there
        // are items.
        list.forEachIndexed { index, toolbarItem ->
            val item = toolbar.menu.getItem(index)
            item.isVisible = true
            bindMenuItem(item, toolbarItem)
        }
    } else {
        toolbar.inflateMenu(MenuIds.toolbarMenu)
    }
    if (moreItems.isEmpty()) {
        return
    }
    // The third menu slot holds the "more" button that opens the remaining items in a popup
    val actionMenu = toolbar.menu.getItem(2)
    actionMenu.isVisible = true
    // Popup rows use the icon font extra as title and the tooltip as text. A click runs the item's
    // handler with the more button's view as receiver.
    bindMenuItem(actionMenu, createMoreItem {
        PopupMenus.show(it, moreItems.map { item ->
            PopupMenus.PopupItem(item.extras[BindingVariables.iconFont] as String?, item.tooltips) { item.onClick.invoke(it) }
        }, Gravity.TOP or Gravity.START)
    })
}

fun Toolbar.inflateWith(vararg items: ToolbarItem) {
    if (items.isEmpty()) {
        this.menu.clear()
        return
    }
    val list = items.toList()
    // Five items, for example, give two action views and three popup entries.
    if (items.size > 2) {
        inflateWith(this@inflateWith, list.subList(0, 2), list.subList(2, items.size))
    } else {
        inflateWith(this@inflateWith, list, listOf())
    }
}

fun Toolbar.inflateOverflow(vararg overflowItems: ToolbarItem) {
    if (overflowItems.isEmpty()) {
        this.menu.clear()
        return
    }
    inflateWith(this@inflateOverflow, listOf(), overflowItems.toList())
}

private fun createMoreItem(onClick: (View) -> Unit): ToolbarItem {
    return ToolbarItem(LayoutIds.toolbarMoreItem, AppPreferences.__other_more.get(), onClick).also {
        it.extras[BindingVariables.iconFont] = "f02c"
    }
}
