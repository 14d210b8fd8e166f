/*
 * Builds the list rows for a tracking-number search result and supplies the diff callbacks for
 * each row layout. buildItems reads the view model's searchResult pair. It adds a title row unless
 * both the number and the data are empty. It then adds either the data rows plus a spacer, or,
 * when there is no data, a row offering to track the entered number. Tapping that row posts action
 * 20002 with the number in a map, which TrackNavigationHandler turns into opening the input page.
 */
package belmevo.app.ui.track.module.data.diffing

import android.text.TextUtils
import android.view.View
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.index.resource.ErrorMessages
import belmevo.app.index.resource.ResGWord
import belmevo.app.ui.track.BindingLayoutIds
import belmevo.app.R
import belmevo.app.ui.track.module.data.TrackSearchDataModuleViewModel
import belmevo.app.uikit.BR
import belmevo.app.uikit.binding.BindArrayHandler
import belmevo.app.uikit.framework.module.Module
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.recycler.diff.ItemCallback
import belmevo.app.uikit.utils.ViewUtils

class TrackSearchDataModule :
    Module<TrackSearchDataModuleViewModel> {

    /**
     * Each layout id maps to the callback used when diffing its rows; title and spacer rows share
     * one callback.
     */
    override fun getBinders(): Map<Int, BaseBinder<*, *>> =
        mapOf(
            BindingLayoutIds.titleItem to ObjectItemCallback(),
            BindingLayoutIds.dataItem to TrackDataDiffBinder(),
            BindingLayoutIds.trackNoItem to ContentItemCallback(),
            BindingLayoutIds.spacerItem to ObjectItemCallback()
        )

    private fun buildTrackNoItem(model: TrackSearchDataModuleViewModel, trackNo: String): BindingItem {
        // The {0} placeholder in the tip is replaced by the number, so the tip text also
        // identifies the row for ContentItemCallback.
        return BindingItem(
            BindingLayoutIds.trackNoItem,
            BindingPair.of(
                BR.tip,
                ErrorMessages.__tips_addTrackNo.get().replace("{0}", trackNo)
            ),
            BindingPair.of(
                BR.buttonText,
                ResGWord.trackButton.get()
            ),
            BindingPair.of(BR.onClick, View.OnClickListener { onTrackNoClick(model, trackNo, it) })
        )
    }

    private fun onTrackNoClick(
        vm: TrackSearchDataModuleViewModel,
        trackNo: String,
        @Suppress("UNUSED_PARAMETER") it: View
    ) {
        vm.event.post(20002, mapOf("trackNo" to trackNo))
    }

    override fun buildItems(vm: TrackSearchDataModuleViewModel): MutableList<BindingItem> {
        val items = mutableListOf<BindingItem>()
        // A null searchResult yields an empty list; otherwise the pair splits into the number and
        // its data list.
        val (trackNo, trackData) = vm.searchResult.get() ?: return items
        // A null data list gives a null size, not 0, so for example an empty number with null data
        // still shows the title.
        val hideTitle = TextUtils.isEmpty(trackNo) && trackData?.size == 0

        if (hideTitle.not()) {
            items.add(
                BindingItem(
                    BindingLayoutIds.titleItem,
                    BindingPair.of(BR.title, ResGWord.__stateFor17_number.get())
                )
            )
        }

        if (trackData.isNullOrEmpty()) {
            // 直接显示查询按钮
            if (TextUtils.isEmpty(trackNo).not()) {
                items.add(buildTrackNoItem(vm, trackNo))
            }
        } else {
            items.addAll(trackData.map { BindingItem(BindingLayoutIds.dataItem, it) })
            // A margin_8 spacer follows the data rows only when there is data.
            items.add(
                BindingItem(
                    BindingLayoutIds.spacerItem,
                    BindingPair.of(BR.height, ViewUtils.getDimensionPixelSize(R.dimen.margin_8))
                )
            )
        }
        return items
    }

    private class ObjectItemCallback : BindArrayHandler(), ItemCallback<Any?> {
        /**
         * Any two rows of these layouts compare as the same item with the same contents, so the
         * diff sees no change between them.
         */
        override fun areItemsTheSame(oldItem: Any?, newItem: Any?) = true

        override fun areContentsTheSame(oldItem: Any?, newItem: Any?) = true
    }

    /**
     * 物流单号的去重
     */
    private class ContentItemCallback : BindArrayHandler(), ItemCallback<Array<BindingPair<*, *>>?> {
        /**
         * Rows match when their tip texts match, which means the same number is shown; contents
         * always compare equal.
         */
        override fun areItemsTheSame(oldItem: Array<BindingPair<*, *>>?, newItem: Array<BindingPair<*, *>>?): Boolean {
            val tipOld = oldItem?.firstOrNull { it.key == BR.tip }?.value
            val tipNew = newItem?.firstOrNull { it.key == BR.tip }?.value
            return tipOld == tipNew
        }

        override fun areContentsTheSame(oldItem: Array<BindingPair<*, *>>?, newItem: Array<BindingPair<*, *>>?) = true
    }
}
