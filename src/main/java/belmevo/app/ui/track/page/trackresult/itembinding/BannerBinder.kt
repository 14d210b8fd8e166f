/*
 * Binds the campaign banner inside one tracking-number result item. Its visibility, image, text
 * and handlers follow the parent's `trackDetail` and `currentTrackNo`. A single exposure event is
 * sent once the item's root bottom becomes visible. For that, a ViewTreeObserver scroll listener
 * is attached only for the item whose number is current. The binder instance holds one such
 * listener at a time and moves it when another item is bound as current.
 */
package belmevo.app.ui.track.page.trackresult.itembinding

import android.view.ViewTreeObserver
import belmevo.app.commonbusinesslayer.campaign.CampaignItem
import belmevo.app.fundamental.analytics.GaTracker
import belmevo.app.ui.track.binding.ItemTrackResultBingBinding
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.utils.ViewUtils

/** 单号结果项 Banner 绑定：控制 Banner 的显示与埋点曝光 */
class BannerBinder : BaseBinder<TrackResultItemViewModel, ItemTrackResultBingBinding>() {
    /**
     * Fetched once per binder instance and shared by every item it binds.
     */
    val campaignCheckUtils = TrackComponent.getTrackComponent().dealsCampaignCheckUtils
    override fun bindItem(binder: ObservableBinding, viewModel: TrackResultItemViewModel, vb: ItemTrackResultBingBinding) {
        val parent = viewModel.parentViewModel

        // Re-runs on every change to the parent's `trackDetail` or `currentTrackNo`.
        fun bindBannerState(trackDetail: CampaignItem?, currentTrackNo: String?): Array<out ObservableBinding> {
            // 是否显示banner
            val isBannerVisible = campaignCheckUtils.shouldShowCampaign(trackDetail)
            // Visibility and image are applied before the visibility check, so they are also
            // updated when the banner is hidden.
            vb.setBannerVisible(isBannerVisible)
            vb.setBannerImage(campaignCheckUtils.getCampaignImage(trackDetail))
            if (isBannerVisible) {
                // Only the current number's page watches for exposure, so other pages in the pager
                // do not report it.
                if (viewModel.trackNo == currentTrackNo) {
                    bindScrollListener(viewModel, vb)
                }
                // Text and handlers are set on every bind while visible, so they follow the current campaign.
                if (ViewUtils.isChinese(vb.root.context)) {
                    vb.setBannerText(trackDetail?.chineseText)
                } else {
                    vb.setBannerText(trackDetail?.englishText)
                }
                vb.setOnBannerClick {
                    GaTracker.sendEventDeduped("e_结果页banner入口", campaignCheckUtils.getEventLabel(), "点击")
                    viewModel.parentViewModel.navigation.navigate(2, trackDetail?.link)
                }
                vb.setOnBannerClose {
                    GaTracker.sendEventDeduped("e_结果页banner入口", campaignCheckUtils.getEventLabel(), "关闭")
                    campaignCheckUtils.dismissCampaign(trackDetail)
                    // Clearing the parent's `trackDetail` re-runs this callback for every item
                    // bound to that parent.
                    viewModel.parentViewModel.trackDetail.set(null)
                }
            }
            return emptyArray()
        }
        binder.bindFields2(parent.trackDetail, parent.currentTrackNo, ::bindBannerState)
    }

    // 监听滚动以判断 banner 是否可见
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var scrollListenerVb: ItemTrackResultBingBinding? = null

    // banner 可见时上报曝光并移除监听
    private fun refreshBannerVisibility(vb: ItemTrackResultBingBinding, viewModel: TrackResultItemViewModel) {
        // The key passed as `dedupPeriodBase` combines the parent view model and the tracking
        // number, so each number under each parent gets its own key.
        val rootView = vb.root
        val visible = ViewVisibility.isBottomVisible(rootView)
        if (visible) {
            GaTracker.sendEventDeduped(
                "e_结果页banner入口",
                campaignCheckUtils.getEventLabel(),
                "曝光",
                dedupPeriodBase = "${viewModel.parentViewModel}-${viewModel.trackNo}".hashCode(),
            )
            // 收集完数据以后取消事件监听
            vb.root.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            // After the first visible report, later scrolls do nothing until `bindScrollListener`
            // runs again.
            scrollListener = null
        }
    }

    /**
     * The immediate check at the end covers a banner that is already visible before any scroll
     * happens.
     */
    fun bindScrollListener(viewModel: TrackResultItemViewModel, vb: ItemTrackResultBingBinding) {
        // Replaces any earlier listener with one registered for this item's view.
        scrollListener?.let { scrollListenerVb?.root?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            refreshBannerVisibility(vb, viewModel)
        }
        scrollListenerVb = vb
        vb.root.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        refreshBannerVisibility(vb, viewModel)
    }
}
