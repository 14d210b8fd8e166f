/*
 * Binds one track-number tab, either active or archived, to a pull-to-refresh grid list. The bound
 * item pairs the TrackMainViewModel with an archived flag. initView first installs the refresh
 * header and a grid recycler with an ItemAdapter that knows three cell types. bindItem then
 * observes the tab's track-number list and the refresh flag: each change rebuilds the rows through
 * buildTabs and resets the refresh state through updateRefreshState. The loading indicator follows
 * the model only on the active tab. bindItem depends on initView having set the adapter.
 */
package belmevo.app.ui.track.page.trackmain.binding.tabbinding

import android.text.TextUtils
import com.google.android.gms.common.util.CollectionUtils
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.contextutil.AppContext
import belmevo.app.R
import belmevo.app.ui.track.binding.TabTrackMainNosBinding
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.ui.track.trackmain.cell.TrackMainGroupCell
import belmevo.app.ui.track.trackmain.cell.TrackMainTipCell
import belmevo.app.ui.track.trackmain.cell.TrackMainTitleCell
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.adapter.ItemAdapter
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager
import belmevo.app.uikit.widget.recycler.setupRecyclerView
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout
import belmevo.app.uikit.widget.refreshview.RefreshViewHolder
import belmevo.app.uikit.widget.refreshview.RefreshViewHolderImpl

class TrackMainTabBinding :
    BaseBinder<BindingPair<TrackMainViewModel, Boolean>, TabTrackMainNosBinding>() {

    override fun initView(vb: TabTrackMainNosBinding) {
        super.initView(vb)
        initRefreshView(vb)
        initRecyclerView(vb)
    }

    override fun bindItem(
        binder: ObservableBinding,
        item: BindingPair<TrackMainViewModel, Boolean>,
        vb: TabTrackMainNosBinding
    ) {
        // The adapter is created in initRecyclerView; without it nothing is bound and the tab
        // stays empty.
        val itemAdapter = vb.recyclerView.adapter as? ItemAdapter ?: return
        val model = item.first
        val isArchived = item.second
        // The archived tab reads archivedTrackNos and the other tab reads selectedTrackNos; both
        // bindings below observe this same field.
        val archivedTrackNos =
            (if (isArchived) model.archivedTrackNos else model.selectedTrackNos)
        binder.apply {
            bindField1(archivedTrackNos) { trackNos ->
                buildTabs(model, isArchived, itemAdapter, vb, trackNos)
            }

            bindFields2(
                archivedTrackNos, model.refreshEnabled
            ) { trackNos, refreshEnabled ->
                updateRefreshState(isArchived, vb, model, trackNos, refreshEnabled)
            }

            // On the archived tab the loading indicator is always false, whatever the model
            // reports.
            val setLoading = { loading: Boolean? ->
                vb.setIsLoading(if (isArchived) false else loading)
            }
            // Applies the loading value current at bind time; the event binding below applies the
            // values that follow.
            setLoading(model.isLoading.get())
            bindEvent1(model.isLoading) { loading ->
                setLoading(loading)
                emptyArray()
            }

        }
    }

    private fun buildTabs(
        model: TrackMainViewModel,
        isArchived: Boolean,
        itemAdapter: ItemAdapter,
        vb: TabTrackMainNosBinding,
        trackNos: List<String>?
    ): Array<ObservableBinding> {
        // Row order: an optional tip first, then either a single title row or one group row per
        // track number.
        val list = mutableListOf<BindingItem>()

        val notice = TrackComponent.getTrackComponent().uiTrackSharedPreferences.filterJson
        // The tip text is the stored filterJson preference; a null or empty value adds no tip.
        if (!TextUtils.isEmpty(notice)) {
            list.add(BindingItem(R.layout.item_track_main_tip, BindingPair.of(model, notice!!)))
        }

        // A null or empty list shows a single title row carrying the archived flag as "true" or
        // "false".
        if (CollectionUtils.isEmpty(trackNos)) {
            list.add(BindingItem(R.layout.item_track_main_title, BindingPair.of(model, isArchived.toString())))
            itemAdapter.setItems(list)
        } else {
            list.addAll(
                trackNos?.map { BindingItem(R.layout.item_track_main_group, BindingPair.of(it, model)) }
                    ?.toList() ?: emptyList()
            )
            // 提示项新出现时滚动到顶部
            if (itemAdapter.itemCount != 0 && list[0].type == R.layout.item_track_main_tip && itemAdapter.getItemViewType(
                    0
                ) != R.layout.item_track_main_tip
            ) {
                itemAdapter.setItems(list)
                vb.recyclerView.scrollToPosition(0)
            } else {
                itemAdapter.setItems(list)
            }
        }
        return emptyArray()
    }

    private fun updateRefreshState(
        isArchived: Boolean,
        vb: TabTrackMainNosBinding,
        model: TrackMainViewModel,
        trackNos: List<String>?,
        refreshEnabled: Boolean?
    ): Array<ObservableBinding> {
        // Refresh is off for the archived tab and for an empty list; otherwise it follows
        // model.refreshEnabled, and a null value is passed through as is.
        if (isArchived || trackNos.isNullOrEmpty()) {
            vb.setRefreshEnabled(false)
        } else {
            vb.setRefreshEnabled(refreshEnabled)
            // A new delegate replaces the old one on every change; a pull calls
            // model.onPullToRefresh(true).
            vb.refreshLayout.setDelegate(object : CustomRefreshLayout.RefreshDelegate {
                override fun onRefresh(refreshLayout: CustomRefreshLayout?) {
                    model.onPullToRefresh(true)
                }

                override fun canRefresh(refreshLayout: CustomRefreshLayout?): Boolean {
                    return false
                }
            })
        }
        return emptyArray()
    }

    private fun initRefreshView(vb: TabTrackMainNosBinding) {
        // 设置下拉刷新的风格
        val moocStyleRefreshViewHolder: RefreshViewHolder = RefreshViewHolderImpl(
            vb.refreshLayout.context,
            false
        )
        // Zero offset places the refresh header with no extra shift.
        moocStyleRefreshViewHolder.setRefreshOffset(0f)
        vb.refreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder)
    }

    private fun initRecyclerView(vb: TabTrackMainNosBinding) {
        // The span count comes from a resource. Item prefetch is turned off for this layout
        // manager.
        val manager = YQGridLayoutManager(
            vb.recyclerView.context, ViewUtils.getInteger(
                R.integer.track_main_span_count
            )
        )
        manager.isItemPrefetchEnabled = false
        if (AppContext.isTablet()) {
            // On tablets the column-width dimension in pixels is the minimum item width, and its
            // dp conversion is the spacing; on phones the minimum width is 0.
            val spanCount = ViewUtils.getDimensionPixelSize(R.dimen.track_main_column_width)
            manager.setMinItemWidth(spanCount)
            manager.setSpacing(ViewUtils.pxToDp(spanCount))
        } else {
            manager.setMinItemWidth(0)
        }

        val itemAdapter: ItemAdapter = ItemAdapter()
        // The three registered layouts are exactly the row types buildTabs emits.
        itemAdapter.apply {
            register(R.layout.item_track_main_group, TrackMainGroupCell())
            register(R.layout.item_track_main_tip, TrackMainTipCell())
            register(R.layout.item_track_main_title, TrackMainTitleCell())
        }
        vb.recyclerView.setupRecyclerView(itemAdapter, layoutManager = manager)
    }
}
