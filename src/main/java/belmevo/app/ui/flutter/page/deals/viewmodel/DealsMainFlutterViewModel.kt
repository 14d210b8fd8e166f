/*
 * Drives the deals page between lifecycle start and stop. On start it subscribes to the
 * repository's entrance-config changes and emits entranceEvent for each one, which the binding
 * turns into entrance UI. It also binds the unread counter to the preferences under "Deals" and
 * registers on the event bus. Stop unregisters from the bus, so login events are forwarded only
 * while the page is started.
 */
package belmevo.app.ui.flutter.page.deals.viewmodel

import androidx.lifecycle.LifecycleOwner
import belmevo.app.events.account.UserLoginEvent
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.Tools.scope.LifecycleScope
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class DealsMainFlutterViewModel : MVVMViewModel() {

    private var unreadScope: LifecycleScope? = null

    /**
     * 首页items数量
     */
    private val unreadCount = UnreadObservableInt()

    /**
     * 入口相关事件
     */
    val entranceEvent = SingleUIEvent<Any>()

    private val flutterComponent = FlutterCommonComponent.getInstance()

    /**
     * Holds each entrance-config subscription created in onLifecycleStart.
     */
    private val observables = mutableSetOf<LifecycleObservable<*>.LifecycleSubscription>()


    override fun onLifecycleCreate(owner: LifecycleOwner) {
        super.onLifecycleCreate(owner)
        // Resetting on create clears the counter before onLifecycleStart binds it to the
        // preferences.
        unreadCount.reset()
    }

    override fun onLifecycleStart(owner: LifecycleOwner) {
        super.onLifecycleStart(owner)
        val repo = flutterComponent.getRepository()
        //用户入口配置是否发生变化
        val entranceObservable = repo.userEntranceConfigObservable.register(lifecycle) {
            // The payload is a fresh Any because listeners react only to the fact of a change.
            entranceEvent.send(Any())
        }
        observables.add(entranceObservable)
        // The preferences object is kept as unreadScope and bound with the key "Deals".
        unreadScope = flutterComponent.getPreferences().also {
            unreadCount.bindTo(it, lifecycle, "Deals")
        }
        //监听登录状态变化
        flutterComponent.getEventBus().register(this)
    }


    override fun onLifecycleStop(owner: LifecycleOwner) {
        super.onLifecycleStop(owner)
        flutterComponent.getEventBus().unregister(this)
    }

    /**
     * Runs only while registered, sending the current uid cookie as "UID" under the event name
     * "UserLoginStateChange".
     */
    fun onEventMainThread(event: UserLoginEvent) {
        val tracker = flutterComponent.getEventSender()
        tracker.send("UserLoginStateChange", mapOf( "UID" to CookieStore.getValue("uid")))
    }
}
