/*
 * Shows two campaign entrances on the deals page and slides its bottom tab bar when Flutter asks
 * for it. Each entranceEvent runs sendPopupEntrance, which asks the navigation event to open a
 * popup at most once per binder instance, and then showFloatingEntrance, which inflates a floating
 * entrance from the view stub. While the view model's lifecycle is resumed, the binder is
 * registered with DealsTabBarVisibility, and it is removed on pause. Until initView stores the
 * binding, onHiddenChanged does nothing.
 */
package belmevo.app.ui.flutter.page.deals.binding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import belmevo.app.fundamental.analytics.GaTracker
import belmevo.app.ui.flutter.FlutterLayouts
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent
import belmevo.app.ui.flutter.databinding.StubLayoutBinding
import belmevo.app.ui.flutter.page.deals.viewmodel.DealsMainFlutterViewModel
import belmevo.app.uikit.binding.ViewCampaignFloatingEntranceBinding
import belmevo.app.uikit.binding.ext.inflateBinding
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.utils.navigation.NavigationEvent2
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior

class DealsMainFlutterBinding : BaseBinder<DealsMainFlutterViewModel, StubLayoutBinding>(),
    DealsTabBarVisibility.TabBarHiddenListener {

    /**
     * Set by initView and read by onHiddenChanged; while it is null, tab-bar requests are ignored.
     */
    private var viewBinding: StubLayoutBinding? = null
    /**
     * Set to true after the first successful popup send and never reset here, so later entrance
     * events do not ask for the popup again.
     */
    private var entranceSent = false

    override fun bindItem(
        binder: ObservableBinding,
        viewModel: DealsMainFlutterViewModel,
        vb: StubLayoutBinding
    ) {
        //显示入口
        binder.bindEvent1(viewModel.entranceEvent) {
            // Both entrance paths dereference navigationEvent, so it must be non-null by the time
            // entranceEvent fires.
            sendPopupEntrance(viewModel.navigationEvent!!)

            showFloatingEntrance(viewModel.navigationEvent!!, vb)

            arrayOf<ObservableBinding>()
        }
        // Tab-bar requests reach this binder only between ON_RESUME and ON_PAUSE; if lifecycle is
        // null, no observer is added and the tab bar never reacts.
        viewModel.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    //当前 flutter 已经回到前台
                    DealsTabBarVisibility.instance.addCallback(this@DealsMainFlutterBinding)
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    //当前 flutter 退到后台
                    DealsTabBarVisibility.instance.removeCallback(this@DealsMainFlutterBinding)
                }

            }

        })
    }

    /**
     * 发送弹窗入口
     */
    private fun sendPopupEntrance(event: SingleUIEvent<NavigationEvent2>) {
        if (entranceSent) return
        val flutterCommonComponent = FlutterCommonComponent.getInstance()
        val repo = flutterCommonComponent.getRepository()
        // If the common entrance is missing or the repository reports it unavailable, entranceSent
        // stays false, so a later entrance event can try again.
        val pairEntrance = repo.getCommonEntrance()
        if (pairEntrance != null
            && repo.isEntranceAvailable(pairEntrance)
        ) {
            // DealsPopupNavigator handles id 20001 and casts the data back as a Pair of user id
            // first and entrance second, so the order here must match.
            event.send(
                20001,
                repo.getUserId() to pairEntrance
            )
            entranceSent = true
        }
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        // Null when initView has not run or the binding has no bottom navigation.
        val tabBarView = viewBinding?.bottomNavigation?.root
        if (tabBarView != null) {
            // Assumes the tab bar sits in a CoordinatorLayout; any other parent's layout params
            // make this cast throw.
            val tabbarLp = tabBarView.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = tabbarLp.behavior as BottomNavigationBehavior?
            if (behavior != null) {
                // Hiding is skipped while getScrollState() returns 1 and showing is skipped while
                // it returns 2; any other state lets the slide run.
                if (isHidden && behavior.getScrollState() != 1) {
                    behavior.slideDown(tabBarView)
                } else if (!isHidden && behavior.getScrollState() != 2) {
                    behavior.slideUp(tabBarView)
                }
            }
        }
    }

    /**
     * 展示浮层入口
     */
    private fun showFloatingEntrance(event: SingleUIEvent<NavigationEvent2>, vb: StubLayoutBinding) {
        val commonComponent = FlutterCommonComponent.getInstance()
        val accountRepo = commonComponent.getRepository()
        val entrance = accountRepo.getCampaignEntrance()
        // Returning here leaves the stub uninflated, so the next successful call still counts as
        // the first exposure.
        if (entrance == null || !accountRepo.isEntranceAvailable(entrance)) {
            return
        }

        val userId = accountRepo.getUserId()
        // The exposure event is sent only before the first inflation; later calls update the
        // title, image and listeners without another exposure event.
        if (!vb.viewStub.isInflated) {
            GaTracker.sendEventDeduped(
                "e_deals首页悬浮入口",
                userId,
                "曝光"

            )
        }
        val binding =
            vb.viewStub.inflateBinding<ViewCampaignFloatingEntranceBinding>(FlutterLayouts.entrance)
        // On tablets the title is entrance.title, falling back to defaultTitle when it is null;
        // other devices always get defaultTitle.
        binding.title =
            (if (ViewUtils.isTablet(binding.root.context)) entrance.title else entrance.defaultTitle)
                ?: entrance.defaultTitle
        binding.imageUrl = accountRepo.getEntranceImageUrl(entrance)
        binding.onEntranceClick = View.OnClickListener {
            GaTracker.sendEventDeduped(
                "e_deals首页悬浮入口",
                userId,
                "点击"
            )
            // A click forwards the entrance's jump info under navigation id 2.
            event.send(2, entrance.getJumpInfo())
        }
        binding.onCloseClick = View.OnClickListener {
            GaTracker.sendEventDeduped(
                "e_deals首页悬浮入口",
                userId,
                "关闭"
            )
            // The dismissal is recorded with the repository and the view is hidden; a later call
            // returns early only if the repository then reports the entrance unavailable.
            accountRepo.dismissEntrance(entrance)
            binding.root.visibility = View.GONE
        }
    }

    override fun initView(dataBinding: StubLayoutBinding) {
        super.initView(dataBinding)
        viewBinding = dataBinding
    }

}
