/*
 * Decides which bottom tabs appear and in what order, then maps each tab type to a fragment class
 * and to a nav item layout. getTabTypes reads the app settings and the ship entry config on every
 * call. Both mapping functions call it separately, so their lists line up only while those
 * settings stay the same between calls.
 */
package belmevo.app.ui.main.nav.item

import androidx.fragment.app.Fragment
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.ui.flutter.fragment.deals.DealsMainFragment
import belmevo.app.ui.flutter.fragment.ship.ShipFragment
import belmevo.app.ui.main.MainHomeFragment
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.ui.track.trackmain.TrackMainFragment
import belmevo.app.ui.user.center.UserCenterFragment
import belmevo.app.uikit.observable.adapter.BindingItem

/**
 * 底部导航配置管理器
 *
 * 负责提供各标签页对应的 Fragment 以及创建底部导航项
 * 标签类型：0 追踪，1 优惠，2 我的，4 寄件
 */
object BottomNavConfig {

    /**
     * 底部导航的标签类型列表
     */
    @JvmStatic
    fun getTabTypes(): List<Int> {
        // Base order is track, deals, user center; the ship tab and the deals tab are adjusted
        // below.
        val res = mutableListOf<Int>(
            0,
            1,
            2
        )
        if(shouldShowShipTab()){
            // The ship tab is inserted before the user center tab, and this happens before the
            // deals tab is removed. Examples: both checks false gives [0, 1, 2]; ship shown gives
            // [0, 1, 4, 2]; ship shown with deals hidden gives [0, 4, 2]; deals hidden only gives
            // [0, 2].
            res.add(2, 4)
        }

        if(shouldHideDealsTab()){
            // On a MutableList<Int>, remove takes an element, so this drops the value 1 (deals),
            // not the item at index 1.
            res.remove(1)
        }
        return res
    }

    private fun shouldHideDealsTab(): Boolean {
        return YQApplication.instance().appSettings().isDealsDisabled()
    }

    private fun shouldShowShipTab(): Boolean {
        val userfcmJson = YQApplication.instance().shipEntryConfig().configMap()
        // The ship tab appears only when the config map is non-null and has at least one entry.
        if (userfcmJson?.isNotEmpty() == true) {
           return true
        }
        return false
    }


    @JvmStatic
    fun getFragmentClasses(): List<Class<out Fragment>> {
        // getTabTypes yields only 0, 1, 2 and 4, so the MainHomeFragment fallback is not reached
        // from here.
        return getTabTypes().map { tabType ->
            when (tabType) {
                0 -> TrackMainFragment::class.java
                1 -> DealsMainFragment::class.java
                2 -> UserCenterFragment::class.java
                4 -> ShipFragment::class.java
                else -> MainHomeFragment::class.java
            }
        }
    }

    /**
     * 为导航栏创建底部导航项
     */
    @JvmStatic
    fun createBottomNavItems(vm: YQMainViewModel): List<BindingItem> {
        // Deals and ship get their own layouts bound to the view model alone. Types 0 and 2 share
        // the common layout and receive the tab type paired with the view model.
        return getTabTypes().map { tabType ->
            when (tabType) {
                1 -> BindingItem(R.layout.item_main_bottom_nav_deals, vm)
                4 -> BindingItem(R.layout.item_main_bottom_nav_ship, vm)
                else -> BindingItem(R.layout.item_main_bottom_nav_common, BindingPair.of(vm, tabType))
            }
        }
    }
}
