/*
 * Slides the bottom navigation bar down or up whenever the tab bar visibility hub reports a change
 * in hidden state. bindItem adds a lifecycle observer to the host that subscribes this binder to
 * the hub on resume and unsubscribes it on pause, so changes arrive only while the host is
 * resumed. initView must run first, because the callback reads the view binding that initView
 * stores.
 */
package belmevo.app.ui.flutter.page.ship.binding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import belmevo.app.ui.flutter.databinding.BottomNavBinding
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior

/**
 * 同步隐藏与显示底部导航控制
 */
class ShipFlutterBinding : BaseBinder<MVVMViewModel, BottomNavBinding>(), TabBarVisibilityHub.TabBarVisibilityListener {

    /**
     * Set in initView; a hub callback arriving before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: BottomNavBinding

    override fun onTabBarHiddenChanged(hidden: Boolean) {
        val bott = viewBinding.bottomNavigation.root

        // The slide animation comes from the CoordinatorLayout behavior attached to the bar, so
        // the bar's params are read as CoordinatorLayout params.
        val p = bott.layoutParams as CoordinatorLayout.LayoutParams
        val b = p.getBehavior() as BottomNavigationBehavior?
        if (b != null) {
            if (hidden) {
                if (b.scrollState != 1) {
                    b.slideDown(bott)
                }
            } else {
                if (b.scrollState != 2) {
                    b.slideUp(bott)
                }
            }
        }
    }

    override fun bindItem(binder: ObservableBinding, viewModel: MVVMViewModel, binding: BottomNavBinding) {
        // If hostLifecycle() returns null, no observer is added and this binder never subscribes
        // to the hub.
        viewModel.hostLifecycle()?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The hub stores listeners in a HashSet, so repeated resumes do not register
                    // this binder twice.
                    TabBarVisibilityHub.getInstance().addListener(this@ShipFlutterBinding)
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    TabBarVisibilityHub.getInstance().removeListener(this@ShipFlutterBinding)
                }
            }
        })
    }

    override fun initView(vb: BottomNavBinding) {
        super.initView(vb)
        viewBinding = vb
    }
}
