/*
 * Binds the ship entry in the bottom navigation. It sets the icon and title, sends deduplicated
 * impression and click analytics events tagged with the country, and keeps its selected state in
 * step with the view model's selectedTab. A click either navigates straight to the ship link, when
 * hasOnlyShipCarrier holds, or selects tab type 4, the ship tab in BottomNavConfig. The size of 1
 * is reported to YQGridLayoutManager.
 */
package belmevo.app.ui.main.nav.item

import belmevo.app.application.YQApplication
import belmevo.app.databinding.BottomNavItemBinding
import belmevo.app.fundamental.analytics.GaTracker
import belmevo.app.index.resource.AppGlobalKeys
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class ShipEntryNavItemBinder : BaseBinder<YQMainViewModel, BottomNavItemBinding>(),
    YQGridLayoutManager.SizeProvider {
    /**
     * Fetched once when the binder is built; country and configMap are read from it again at each
     * bind and click.
     */
    private val userInfo = YQApplication.instance().shipEntryConfig()

    override val size: Int
        get() = 1

    override fun bindItem(
        binder: ObservableBinding,
        viewModel: YQMainViewModel,
        binding: BottomNavItemBinding
    ) {
        val country = userInfo.country()
        // The country read at bind time is captured by the click lambda, so click events carry
        // that same value.
        GaTracker.sendEventDeduped("tabbar寄件入口",country, "曝光")
        // 设置常规属性
        binding.setIconFont("f101")
        binding.setTitle(AppGlobalKeys.ship.text())
        binding.setOnClick {
            GaTracker.sendEventDeduped("tabbar寄件入口",country, "点击")
            if (hasOnlyShipCarrier()) {
                viewModel.navigator.navigate(2, "app://user.shipping.example/ship")
            } else {
                viewModel.selectedTab.set(4)
            }
        }
        // 绑定选中状态
        binder.bindField1(viewModel.selectedTab) { selectedTab ->
            binding.setIsSelected(selectedTab == 4)
            emptyArray()
        }
    }


    /**
     * 仅 us 国家 且 仅有寄件carrier
     */
    private fun hasOnlyShipCarrier(): Boolean {
        // Matching ignores case; for example "en_US" counts as US, while "us" on its own does not,
        // because it lacks the underscore.
        val country = userInfo.country()
        val isUs = country != null && country.endsWith(
            "_us",
            ignoreCase = true
        )
        if (!isUs) return false

        val carrierList = userInfo.configMap()?.get("carrier") as? List<*>
        // Exactly one carrier entry is required; an empty list, two or more entries, or a non-list
        // value all give false.
        if (carrierList == null || carrierList.size != 1) return false

        // With a single entry, this checks that the entry is a map whose "link" equals the ship
        // link; a non-map entry gives false.
        return carrierList.any {
            val m = it as? Map<*, *> ?: return@any false
            m["link"] == "app://user.shipping.example/ship"
        }
    }
}
