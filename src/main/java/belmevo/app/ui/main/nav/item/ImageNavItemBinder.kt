package belmevo.app.ui.main.nav.item

import android.app.Activity
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import belmevo.app.application.YQApplication
import belmevo.app.commonbusinesslayer.tabentry.TabIconSets
import belmevo.app.databinding.BottomNavItemBinding
import belmevo.app.fundamental.Tools.ToolsHelper
import belmevo.app.fundamental.analytics.GaTracker
import belmevo.app.index.resource.HelpArticles
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

/**
 * 图片导航项绑定器
 *
 * 职责：
 * - 绑定图标、标题、未读标记
 * - 管理选中/未选中状态的显示
 * - 处理点击事件
 */
class ImageNavItemBinder : BaseBinder<YQMainViewModel, BottomNavItemBinding>(),
    YQGridLayoutManager.SizeProvider {

    override val size: Int
        get() = 1

    override fun bindItem(
        binder: ObservableBinding,
        viewModel: YQMainViewModel,
        binding: BottomNavItemBinding
    ) {

        // Exposure is reported on every bindItem call.
        reportExposure("曝光")

        binder.bindFields2(viewModel.accountInfo, viewModel.selectedTab) { icons, selectedTab ->
            val darkMode = ViewUtils.isDarkMode(binding.root.context)
            // True when selectedTab is 1, the value this item's click sets.
            val isTab0Selected = selectedTab == 1
            // lastDarkMode starts as null, so the first bind counts as a theme change and both
            // icons load.
            val themeChanged = lastDarkMode != darkMode
            // The image shows only if the icon for the current state has already loaded. On the
            // unselected side, a theme change also hides it until the reload finishes.
            val needDisplay = (isTab0Selected && tab0IconDisplayed) || (!isTab0Selected && tab2IconDisplayed && !themeChanged)

            // 设置常规属性
            binding.setIconFont("f071")
            binding.setTitle(HelpArticles.dealsTab.format("10"))
            binding.setShowImage(needDisplay)

            if (icons != null && TabIconSets.isUsable(icons)) {
                // This is updated only when icons are usable. With unusable icons, a theme change
                // stays pending for the next emission.
                lastDarkMode = darkMode

                val url0 = if (darkMode) icons.darkUnselectedUrl() else icons.lightUnselectedUrl()
                val url2 = if (darkMode) icons.darkSelectedUrl() else icons.lightSelectedUrl()

                // Example: if both URLs are the same file, one untagged load marks both states as
                // loaded.
                val isSkip = url0 == url2 //图标一样,无法区分选中与未选中,不带标识加载

                // On a theme change, both icons are preloaded. The listener shows the one that
                // matches the current selection.
                if (themeChanged) {
                    if (isSkip) {//图标一样,无法判断
                        loadTabIcon(binding, null, url2, viewModel)
                    } else {
                        loadTabIcon(binding, UNSELECTED, url0, viewModel)
                        loadTabIcon(binding, SELECTED, url2, viewModel)
                    }
                } else {
                    if (needDisplay) {
                        // When the theme is unchanged, only the displayed image is swapped, using
                        // a URL loaded earlier.
                        loadIconWhenLaidOut( if (isTab0Selected) url2 else url0, binding)
                    }
                }
            }
            emptyArray()
        }

        // 绑定未读数字
        binder.bindField1(viewModel.dealsUnread) { unreadCount ->
            binding.setShowBadge(unreadCount != null && unreadCount > 0)
            emptyArray()
        }

        // 点击事件
        binding.setOnClick { reportExposure("点击");viewModel.selectedTab.set(1) }

        // 绑定选中状态
        binder.bindField1(viewModel.selectedTab) { selectedTab ->
            if (selectedTab == null || selectedTab != 3) {
                binding.setIsSelected(selectedTab == 1)
            }
            emptyArray()
        }
    }

    // 记录图标是否已成功加载并显示，用于控制图标可见性
    private var tab0IconDisplayed = false
    private var tab2IconDisplayed = false

    // 上次处理图标时的深色模式状态
    private var lastDarkMode: Boolean? = null

    // 通过 post 在视图就绪后加载图标
    private fun loadIconWhenLaidOut(url: String, binding: BottomNavItemBinding) {
        // post defers the load until the view has been attached and laid out.
        binding.root.post {
            loadIcon(binding, url)
        }
    }

    /**
     * Tabbar 入口埋点
     */
    private fun reportExposure(event: String) {
        val tracker = YQApplication.instance().tabEntryTracker()
        // Until a label exists, each label change schedules a retry 100 ms later.
        if (tracker.currentLabel() != null) {
            GaTracker.sendEventDeduped( "e_Tabbar入口",tracker.currentLabel(), event)
        } else tracker.labelObservable().observe {
            ToolsHelper.postDelayed({ reportExposure(event) }, 100L)
        }

    }

    private fun loadTabIcon(binding: BottomNavItemBinding, tabTag: String?, iconUrl: String, vm: YQMainViewModel) {
        Glide.with(binding.root.context)
            .load(iconUrl)
            .listener(TabIconLoadListener(tabTag = tabTag, binder = this, vm = vm, binding = binding, iconUrl = iconUrl))
            .preload()
    }

    private class TabIconLoadListener(
        private val tabTag: String?,
        private val binder: ImageNavItemBinder,
        private val vm: YQMainViewModel,
        private val binding: BottomNavItemBinding,
        private val iconUrl: String) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true tells Glide the result is handled, so Glide does not set it on its
            // target. The icon is shown only through loadIcon into imageIcon.
            if (resource == null) { return true }

            val selectedTab = vm.selectedTab.get()

            val isTab0Selected = selectedTab == 1

            if (tabTag == null) {//忽略选中未选中加载完成标识
                binder.tab0IconDisplayed = true
                binder.tab2IconDisplayed = true
                binding.setShowImage(true)
                binder.loadIconWhenLaidOut(iconUrl, binding)
            } else if (tabTag == SELECTED) {
                binder.tab0IconDisplayed = true
                if (isTab0Selected) {
                    binding.setShowImage(true)
                    binder.loadIconWhenLaidOut(iconUrl, binding)
                }
            } else if (tabTag == UNSELECTED) {
                binder.tab2IconDisplayed = true
                if (!isTab0Selected) {
                    binding.setShowImage(true)
                    binder.loadIconWhenLaidOut(iconUrl, binding)
                }
            }
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            if (tabTag == SELECTED || tabTag == null) {
                // Clearing the flags makes needDisplay hide the image on the next selection or
                // account change.
                binder.tab0IconDisplayed = false
            }
            if (tabTag == UNSELECTED || tabTag == null) {
                binder.tab2IconDisplayed = false
            }
            // Returning false lets Glide's target handle the failure as usual.
            return false
        }
    }

    companion object {
        private const val SELECTED = "SELECTED"
        private const val UNSELECTED = "UNSELECTED"

        /**
         * 加载单个图标
         */
        private fun loadIcon(binding: BottomNavItemBinding, iconUrl: String) {
            // Glide refuses to start a load for a destroyed Activity, so the load is skipped in
            // that case.
            if (binding.root.context != null && (binding.root.context as? Activity)?.isDestroyed != true) {
                Glide
                    .with(binding.root)
                    .load(iconUrl)
                    .skipMemoryCache(true)
                    .into(binding.imageIcon)

                // The layout refresh is posted so that it runs after the image request has been
                // set.
                binding.root.post {
                    refreshBindingLayout(binding)
                }
            }
        }

        /**
         * 强制刷新一次 Binding
         */
        private fun refreshBindingLayout(binding: BottomNavItemBinding) {
            binding.executePendingBindings()
        }
    }
}
