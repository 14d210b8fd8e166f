/*
 * Builds the carrier select screen by hand: it inflates the page layout, inflates a toolbar
 * binding into the toolbar container, and fills a view pager with two pages tied to a tab bar.
 * Toolbar actions go out as events on navigationEvent, which CarrierSelectBinder handles.
 */
package belmevo.app.ui.track.page.carrierselect

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import belmevo.app.R
import belmevo.app.index.resource.AppSettings
import belmevo.app.index.resource.IndexResources
import belmevo.app.ui.track.BindingLayoutIds
import belmevo.app.ui.track.page.carrierselect.binding.CarrierSelectBinder
import belmevo.app.ui.track.page.carrierselect.binding.tabbinding.CarrierSelectCarrierTabBinding
import belmevo.app.ui.track.page.carrierselect.binding.tabbinding.CarrierSelectListBinding
import belmevo.app.ui.track.page.carrierselect.viewmodel.CarrierSelectViewModel
import belmevo.app.uikit.binding.ToolbarBinding
import belmevo.app.uikit.observable.adapter.BindingAdapter
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.widget.toolbar.ToolbarMenus
import com.google.android.material.tabs.TabLayout

/**
 * Carrier select, opened by the link belmevo://m.parcels.example/carrier (onlyReadable, autoItemVisible): the
 * recently used carriers and the A-Z list of all carriers; the toolbar's search opens the carrier search. A picked
 * carrier's id is the answer (KEY_CARRIER_ID).
 */
class CarrierSelectActivity : MVVMActivity<CarrierSelectViewModel>() {
    override fun createViewModel() = CarrierSelectViewModel()

    override fun createContentView(viewModel: CarrierSelectViewModel): View {
        val root = layoutInflater.inflate(R.layout.track_carrier_select, null)
        // attachToParent is true, so the toolbar is added to toolbarContainer here.
        val toolbar: ToolbarBinding = DataBindingUtil.inflate(layoutInflater, BindingLayoutIds.toolbarLayout,
            root.findViewById<ViewGroup>(R.id.toolbarContainer), true)
        toolbar.setTitle(IndexResources.headerTitle.value())
        toolbar.setOnBackClick { viewModel.navigationEvent.send(1) }
        // A read-only page gets no search item. Otherwise tapping it sends 20004, with "result"
        // when opened from a result page, which CarrierSelectBinder passes on as the search page's
        // "from" extra.
        if (!viewModel.onlyReadable) {
            ToolbarMenus.setItems(toolbar.toolbar, { viewModel.navigationEvent.send(20004, if (viewModel.isFromResult) "result" else null) },
                ToolbarMenus.createItem(1, "f00e", AppSettings.searchTitle.get()))
        }

        val adapter = BindingAdapter()
        adapter.register(R.layout.view_common_recyclerview, CarrierSelectListBinding())
        adapter.register(R.layout.view_common_stickylistview, CarrierSelectCarrierTabBinding())
        // The history list comes first and the A-Z list second; each item carries the view model
        // and its page title.
        adapter.setItems(listOf(
            BindingItem(R.layout.view_common_recyclerview, viewModel, IndexResources.historyTitle.value()),
            BindingItem(R.layout.view_common_stickylistview, viewModel, IndexResources.CARRIER_FILTER.value())))
        val pager = root.findViewById<ViewPager>(R.id.viewPager)
        pager.adapter = adapter
        root.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(pager)

        // Answers navigationEvent: 20001 returns the carrier id and closes the page, 20004 opens
        // the search, and 20005 opens the report dialog.
        CarrierSelectBinder(this, viewModel.navigationEvent)
        return root
    }
}
