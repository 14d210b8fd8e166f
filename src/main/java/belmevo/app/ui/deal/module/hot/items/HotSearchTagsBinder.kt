/*
 * Binds the single hot-search tags row: a wrapping flexbox RecyclerView whose adapter holds one
 * HotSearchItemBinder row per keyword config. bindItem fills the ItemAdapter that initView
 * installs, and does nothing when the RecyclerView has no ItemAdapter. bindItem only replaces the
 * adapter's items. Each child item pairs the module view model with one config, so the tag can
 * send navigation events through it.
 */
package belmevo.app.ui.deal.module.hot.items

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.databinding.HotSearchTagsBinding
import belmevo.app.ui.deal.module.hot.DealSearchHotModuleViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.adapter.ItemAdapter
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.recycler.diff.DiffCallback
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * There is one tags row per module, so item identity always matches. Only a change in the list,
 * or the same view model on both sides, triggers a rebind.
 */
class HotSearchTagsBinder : BaseBinder<DealSearchHotModuleViewModel, HotSearchTagsBinding>(), DiffCallback<DealSearchHotModuleViewModel> {
    override fun areContentsSame(oldT: DealSearchHotModuleViewModel, newT: DealSearchHotModuleViewModel): Boolean {
        // The same view model on both sides cannot show what was bound before, so it counts as changed.
        if (oldT === newT) return false
        // A null old list counts as changed even when the new list is also null. Otherwise the
        // lists are compared by equality, so a null new list against a non-null old one also
        // counts as changed.
        val list = oldT.items.get() ?: return false
        val list2 = newT.items.get()
        return list == list2
    }

    override fun areItemsSame(oldT: DealSearchHotModuleViewModel, newT: DealSearchHotModuleViewModel): Boolean {
        return true
    }

    override fun bindItem(binder: ObservableBinding, viewmodel: DealSearchHotModuleViewModel, vb: HotSearchTagsBinding) {
        val list = viewmodel.items.get()
        // A null list leaves the adapter's current items in place rather than clearing them.
        if (list == null) {
            return
        }
        val items = list.map {
            BindingItem(DealBindingIds.hotSearchItem, BindingPair.create(viewmodel, it))
        }

        val adapter = vb.recyclerView.adapter
        if (adapter is ItemAdapter) {
            adapter.setItems(items)
        }
    }


    override fun initView(vb: HotSearchTagsBinding) {
        val context = vb.root.context
        val layoutManager = FlexboxLayoutManager(context)
        // Tags flow left to right and wrap onto new lines, aligned to the start of each line's
        // cross axis.
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.FLEX_START

        val adapter = ItemAdapter()
        adapter.addBinder(DealBindingIds.hotSearchItem, HotSearchItemBinder())

        vb.recyclerView.setupRecyclerView(adapter ,layoutManager = layoutManager)
    }
}
