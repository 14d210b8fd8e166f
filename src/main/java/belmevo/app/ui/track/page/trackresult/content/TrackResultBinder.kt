/*
 * Binds the tracking-result page to its view model and its layout. The pager's pages come from
 * `trackNoList`. The prev and next buttons, the click handlers, the guide prompt and the
 * per-number translate and status-bar subscriptions are rebuilt whenever `currentTrackNo` or
 * `trackNoList` changes. A page-change listener writes each selected page back through
 * `selectTrackNo`, which closes a loop with `updateCurrentTrackNo`. A campaign floating entrance
 * is re-evaluated on every `trackSummary` change.
 */
package belmevo.app.ui.track.page.trackresult.content

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import belmevo.app.commonbusinesslayer.campaign.CampaignInfo
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.analytics.EventTracker
import belmevo.app.fundamental.analytics.GaTracker
import belmevo.app.index.resource.DialogStrings
import belmevo.app.index.resource.PromptStyles
import belmevo.app.ui.track.BindingLayoutIds
import belmevo.app.ui.track.TrackDrawableIds
import belmevo.app.ui.track.TrackIcons
import belmevo.app.ui.track.TrackImageUtils
import belmevo.app.ui.track.binding.PageTrackResultBinding
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper as TrackResultItemBindings
import belmevo.app.ui.track.page.trackresult.itemmenu.TrackResultGroupBinder
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel
import belmevo.app.uikit.binding.ViewCampaignFloatingEntranceBinding
import belmevo.app.uikit.binding.ext.inflateBinding
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.adapter.BindingItem
import belmevo.app.uikit.observable.adapter.BindingAdapter
import belmevo.app.uikit.utils.ViewUtils

/** 结果页的绑定器：负责分页列表、当前运单变化、活动入口展示与引导提示 */
class TrackResultBinder : BaseBinder<TrackResultViewModel, PageTrackResultBinding>() {
    /**
     * Forwards page selections to the model and reports swipe direction only for selections made
     * during a user drag.
     */
    private class PageChangeListener(
        private val model: TrackResultViewModel,
    ) : ViewPager.OnPageChangeListener {
        /**
         * Only `onPageScrollStateChanged` sets this, so `setCurrentItem` calls made outside a drag
         * leave it false and send no swipe event.
         */
        private var dragging = false
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageSelected(position: Int) {
            // Selections that arrive before any list is set are ignored.
            val trackNoList = model.trackNoList.get() ?: return
            // The index of the page left, read before the selection moves the current number.
            val oldIndex = trackNoList.indexOf(model.currentTrackNo.get())
            model.selectTrackNo(trackNoList[position])
            if (dragging) {
                // When the number being left is not in the list, the direction is unknown, so no
                // event is sent.
                if (oldIndex == -1) return
                // For example, going from index 2 to position 1 gives oldIndex > position and
                // reports "滑动上". The value is 1 when `showArchived` is true, otherwise 0.
                EventTracker.trackEvent("结果页-单号操作", if (oldIndex > position) "滑动上" else "滑动下", if (model.showArchived) 1L else 0L)
            }
        }

        /**
         * Other states, such as settling, leave the flag as it is, so the settle that follows a
         * drag still counts as dragging.
         */
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> dragging = false
                ViewPager.SCROLL_STATE_DRAGGING -> dragging = true
            }
        }
    }

    /**
     * If any argument is null, the page stays unbound.
     */
    override fun bindItem(binder: ObservableBinding?, model: TrackResultViewModel?, vb: PageTrackResultBinding?) {
        if (binder == null || model == null || vb == null) return
        // Each page item pairs this model with one tracking number and is bound by
        // `TrackResultGroupBinder`.
        val adapter = BindingAdapter()
        adapter.register(BindingLayoutIds.trackResultGroupItem, TrackResultGroupBinder())
        vb.viewPager.adapter = adapter

        /**更新设置运单列表时的订阅 */
        fun updateAdapter(trackNoList: List<String>?): Array<out ObservableBinding> {
            // A null or empty list returns before `setItems`, so the adapter keeps its earlier
            // items.
            if (trackNoList.isNullOrEmpty()) return emptyArray()
            val list = trackNoList.map { trackNo ->
                BindingItem(
                    BindingLayoutIds.trackResultGroupItem,
                    BindingPair.createPair(model, trackNo),
                )
            }
            adapter.setItems(list)
            return emptyArray()
        }
        binder.bindField1(model.trackNoList, ::updateAdapter)

        /**更新当前运单号时的订阅 */
        val invalidatePromptCallback =
            { prompt: MaterialTapTargetPrompt, i: Int ->
                when (i) {
                    // Auto-dismiss is turned off below, so the prompt is finished only when the
                    // listener reports one of these two states.
                    3,
                    8,
                    -> {
                        prompt.finish()
                    }
                    else -> Unit
                }
                Unit
            }

        fun showGuidePrompt(vb: PageTrackResultBinding) {
            // The prompt needs an Activity to host it; any other context skips it.
            val activity = vb.root.context as? Activity ?: return
            MaterialTapTargetPrompt.Builder(activity).setBackgroundColour(ViewUtils.getColor(activity, TrackDrawableIds.guidePromptBackground))
                .setTarget(vb.guideTarget)
                .setIcon(TrackIcons.guideIcon)
                .setPrimaryText(DialogStrings.guidePromptTitle.localized())
                .setAutoDismiss(false)
                .setSecondaryText(PromptStyles.guidePromptMessage.localized())
                .setAnimationInterpolator(FastOutSlowInInterpolator())
                .setPromptStateChangeListener(invalidatePromptCallback).create()?.show()
        }

        // Runs when either field changes. The returned bindings are child subscriptions for the
        // current number's item view model.
        fun updateCurrentTrackNo(trackNo: String?, trackNoList: List<String>?): Array<out ObservableBinding> {
            // A missing number or list, or a number absent from the list, yields no child bindings
            // and leaves the buttons unchanged.
            if (trackNo.isNullOrEmpty() || trackNoList == null) {
                return emptyArray()
            }
            val index = trackNoList.indexOf(trackNo)
            if (index == -1) return emptyArray()

            // 更新prev,next
            vb.prevButton.isEnabled = index > 0
            // Example: with 3 numbers and index 2, prev is enabled and next is disabled; a single
            // number disables both.
            vb.nextButton.isEnabled = index < trackNoList.size - 1
            // 选中当前运单
            vb.viewPager.currentItem = index
            // Without an item view model it returns here, so the handlers set by the previous run
            // stay in place.
            val itemViewModel = model.createItemViewModel(trackNoList[index]) ?: return emptyArray()

            // The handlers capture this run's index and are replaced on every run, so they always
            // step from the latest selection. The enabled states keep index ± 1 within the list.
            vb.setOnPrevClick {
                EventTracker.trackEvent("结果页-单号操作", "点击上", if (model.showArchived) 1L else 0L)
                vb.viewPager.setCurrentItem(index - 1)
            }

            vb.setOnNextClick {
                EventTracker.trackEvent("结果页-单号操作", "点击下", if (model.showArchived) 1L else 0L)
                vb.viewPager.setCurrentItem(index + 1)
            }

            vb.setOnDismissClick {
                model.translate()
            }
            vb.setOnHelpClick {
                EventTracker.trackEvent("结果页-单号操作", "帮助")
                model.navigation.openPage(20003)
            }

            // 引导提示
            if (TrackComponent.getInstance().settings.consumeResultGuide()) {
                showGuidePrompt(vb)
            }

            // 翻译
            val itemBinder = ObservableBinding()
            TrackResultItemBindings.bindTranslateEnabled(itemViewModel, itemBinder) { isTranslated ->
                applyFloatingVisibility(vb, isTranslated)
            }

            // 非中文环境下更新状态栏颜色
            val context = vb.root.context
            // The status bar is recolored only outside a Chinese locale and only for an Activity
            // context, because `applyStatusBarColor` casts the context to Activity.
            if (!ViewUtils.isChinese(context) && context is Activity) {
                TrackResultItemBindings.bindTrackChanged(itemViewModel, itemBinder) { isTranslated ->
                    applyStatusBarColor(itemViewModel, context, isTranslated)
                }
            }
            return arrayOf(itemBinder)
        }

        binder.bindFields2(model.currentTrackNo, model.trackNoList, ::updateCurrentTrackNo)
        // 监听设置选中的trackNo
        vb.viewPager.addOnPageChangeListener(PageChangeListener(model))

        /** 绑定活动 */
        fun bindFloatingEntrance() {
            // The entrance does nothing when there is no campaign or when the service says not to
            // show it.
            val campaignService = TrackComponent.getTrackComponent().dealsCampaignCheckUtils
            val campaign = campaignService.getCampaign() ?: return
            if (!campaignService.shouldShowCampaign(campaign)) return
            val eventLabel = campaignService.getEventLabel()

            // Exposure is reported only before the first inflation, so a rebind after a later
            // `trackSummary` change does not report it again.
            if (!vb.campaignFloatingEntrance.isInflated) {
                GaTracker.sendEventDeduped("e_结果页悬浮入口", eventLabel, "曝光")
            }
            val entranceVB: ViewCampaignFloatingEntranceBinding =
                vb.campaignFloatingEntrance.inflateBinding(BindingLayoutIds.campaignFloatingEntrance)
            val text = if (ViewUtils.isChinese(vb.root.context)) {
                campaign.chineseText
            } else {
                campaign.englishText
            }
            // Falls back to the English text when the chosen text is null.
            entranceVB.setTitle(text ?: campaign.englishText)
            entranceVB.setImageUrl(campaignService.getCampaignImage(campaign))
            entranceVB.setOnEntranceClick {
                GaTracker.sendEventDeduped("e_结果页悬浮入口", eventLabel, "点击")
                model.navigation.navigate(2, campaign.link)
            }
            entranceVB.setOnCloseClick {
                GaTracker.sendEventDeduped("e_结果页悬浮入口", eventLabel, "关闭")
                // The dismissal is recorded with the campaign service, and the entrance is hidden
                // in place.
                campaignService.dismissCampaign(campaign)
                entranceVB.root.visibility = View.GONE
            }
        }

        // The summary value itself is unused; any change just re-runs the entrance check.
        fun bindCampaign(summary: CampaignInfo?): Array<out ObservableBinding> {
            bindFloatingEntrance()
            return emptyArray()
        }
        binder.bindField1(model.trackSummary, ::bindCampaign)
    }

    /**
     * A null value leaves the floating view's visibility as it was.
     */
    private fun applyFloatingVisibility(vb: PageTrackResultBinding, isTranslated: Boolean?): Array<out ObservableBinding> {
        if (isTranslated != null) {
            vb.setFloatingVisible(isTranslated)
        }
        return emptyArray()
    }

    /**
     * Without a tracking model nothing changes. When translated, the overlay color is used; when
     * not translated, the color comes from the package state. A null value leaves the color
     * unchanged.
     */
    private fun applyStatusBarColor(itemViewModel: TrackResultItemViewModel, context: Context, isTranslated: Boolean?): Array<out ObservableBinding> {
        val state = itemViewModel.trackingModel.get() ?: return emptyArray()
        val window = (context as Activity).window
        window.statusBarColor = when (isTranslated) {
            true -> ViewUtils.getColor(TrackDrawableIds.statusBarOverlay)
            false -> TrackImageUtils.getStatusColor(state.packageState.toInt())
            else -> return emptyArray()
        }
        return emptyArray()
    }
}
