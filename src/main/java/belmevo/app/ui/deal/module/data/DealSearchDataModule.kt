/*
 * Turns the search view model's result list into adapter rows, and maps each row id to its binder.
 * buildItems reads resultItems, where each entry is a BindingPair whose first value picks a
 * section: link results, product results, or a ListState for loading and failure. The failure
 * row's retry calls back into the view model's search with the last query, which replaces
 * resultItems again.
 */
package belmevo.app.ui.deal.module.data

import android.view.View
import androidx.databinding.ViewDataBinding
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.list.ListState
import belmevo.app.index.resource.DealWordKeys
import belmevo.app.index.resource.ResGErrorOther
import belmevo.app.index.resource.ResGWord
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.ui.deal.items.itemSearchFailed
import belmevo.app.ui.deal.module.data.search.DealSearchDataGridItem
import belmevo.app.ui.deal.module.data.search.DealSearchDataItemBinder
import belmevo.app.ui.deal.module.data.search.SearchDataItemBinder
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.binding.EmptyBinder
import belmevo.app.uikit.framework.module.Module
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.adapter.BindingItem

class DealSearchDataModule : Module<DealSearchDataModuleViewModel> {
    /**
     * Each id that buildItems passes to BindingItem needs a binder in this map.
     */
    override fun getItemBuilders(): Map<Int, BaseBinder<*, out ViewDataBinding>> {
        return mapOf(
            DealBindingIds.searchHeader to DealSearchDataItemBinder(),
            DealBindingIds.productItem to SearchDataItemBinder(),
            DealBindingIds.linkItem to DealSearchDataGridItem(),
            DealBindingIds.loadingItem to EmptyBinder(),
            DealBindingIds.arrayItem to BindArrayHandler()
        )
    }

    override fun buildItems(viewModel: DealSearchDataModuleViewModel): List<BindingItem> {
        // This is null before any search has run, and then the returned list is empty; the empty
        // list set for an empty query also yields no rows.
        val data = viewModel.resultItems.get()
        val list = mutableListOf<BindingItem>()
        data?.forEach {

            // Entries that are not a BindingPair are skipped instead of failing the whole build.
            val data = it as? BindingPair<*, *> ?: return@forEach
            when (data.first) {
                // Key 2 holds link results, as stored by the view model's search; a value that is
                // not a list still gets a header, with size 0.
                2 -> {
                    //链接搜索
                    val items = (data.second as? List<*>) ?: emptyList<Any>()
                    // The header gets the view model plus a map of count, title and type, so two
                    // link hits give a header with size 2 followed by two link rows.
                    val headData =
                        mapOf<String, Any>(
                            "size" to items.size,
                            "title" to DealWordKeys.linkSearchTitle.get(),
                            "type" to 2
                        )
                    list.add(
                        BindingItem(
                            DealBindingIds.searchHeader,
                            BindingPair.create(viewModel, headData)
                        )
                    )
                    // Link rows pair the item first and the view model second, which is the
                    // reverse of the product rows.
                    list.addAll(items.map { BindingItem(DealBindingIds.linkItem, BindingPair.create(it, viewModel)) })
                }

                // Key 3 holds product results and is handled the same way; the view model stores
                // results in a sorted map, so link rows always come before product rows.
                3 -> {
                    //商品搜索
                    val items = (data.second as? List<*>) ?: emptyList<Any>()
                    val headData =
                        mapOf<String, Any>(
                            "size" to items.size,
                            "title" to DealWordKeys.productSearchTitle.get(),
                            "type" to 3
                        )
                    list.add(
                        BindingItem(
                            DealBindingIds.searchHeader,
                            BindingPair.create(viewModel, headData)
                        )
                    )
                    list.addAll(
                        items.map {
                            BindingItem(
                                DealBindingIds.productItem,
                                BindingPair.create(viewModel, it)
                            )
                        }
                    )
                }

                else -> {

                    // Loading and error entries are created with a null first value, so they land
                    // here; a value that is not a ListState adds nothing.
                    val state = data.second as? ListState

                    if (state != null) {
                        // Only states 1 and 2 add a row; any other state adds nothing for this
                        // entry.
                        if (state.getState() == 1) {
                            //加载中
                            list.add(BindingItem(DealBindingIds.loadingItem))
                        } else if (state.getState() == 2) {
                            //加载失败
                            val item =
                                itemSearchFailed(
                                    ResGErrorOther.__errorMsg_networkOther.get(),
                                    ResGWord.__other_refresh.get()
                                ) { onRetryClick(viewModel, it) }
                            // The failure row shows the generic network message, not the message
                            // carried in the error state.
                            list.add(item)
                        }
                    }
                }
            }
        }
        return list
    }


    private fun onRetryClick(
        viewModel: DealSearchDataModuleViewModel,
        view: View
    ) {
        // Repeats the query stored by the last search, which restarts the whole load and shows the
        // loading row again.
        viewModel.search(viewModel.searchString!!)
    }


}
