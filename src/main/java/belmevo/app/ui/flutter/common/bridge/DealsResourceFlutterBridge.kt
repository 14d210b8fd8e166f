/*
 * Exposes deals route settings and a bundled default deals config to Flutter through MethodRouter.
 * registerDealsFunctions must run first; each of its two handlers replies through the caller's
 * callback with a map holding one SETTING entry, or with null and false on failure. The route
 * handler answers at once when the repository already has a setting. Otherwise it observes the
 * service, requests the route and answers when the observer fires.
 */
package belmevo.app.ui.flutter.common.bridge

import android.content.res.AssetManager
import belmevo.app.backend.common.network.request.ApiResponse
import belmevo.app.commonbusinesslayer.data.Repository as AccountService
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent
import belmevo.app.ui.flutter.common.plugin.MethodRouter
import belmevo.app.ui.flutter.common.request.RequestObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 这里屏蔽了DealsResource等服务进入flutter的实现细节，flutter项目调用这些api时不用知道实现细节
 */
object DealsResourceFlutterBridge {

    /**
     * Makes registerReportListener add its listener only once for the lifetime of this object; it
     * is set only after registration returns.
     */
    private var routeRegistered = false

    /**
     * 注册用户统计上报结果的监听，只注册一次
     */
    private fun registerReportListener() {
        if (!routeRegistered) {
            val getting = FlutterCommonComponent.getInstance()
            // The value returned by cityStore.addListener is passed to trackStore.register, and
            // each response the listener receives goes to reportUserStatistic.
            getting.trackStore.register(getting.cityStore.addListener {
                reportUserStatistic(it)
            })
            routeRegistered = true
        }
    }

    /**
     * 记录用户统计上报的结果
     */
    private fun reportUserStatistic(response: ApiResponse<*>) {
        // A response code of 0 is logged as success; any other code logs false.
        Logger.info("DealsResourceFlutterBridge", "reportUserStatistic.  success: ${response.code() == 0}")
    }

    /**
     * Binds both handlers under the DEALS_RESOURCE_MODULE module name, so Flutter reaches them by
     * that module plus the function name.
     */
    @JvmStatic
    fun registerDealsFunctions() {
        MethodRouter.register("DEALS_RESOURCE_MODULE", "GET_DEALS_ROUTE_FUNCTION") { extraObject, callback ->
            getDealsRoute(extraObject, callback)
        }

        MethodRouter.register("DEALS_RESOURCE_MODULE", "GET_DEALS_DEFAULT_CONFIG_FUNCTION") { extraObject, callback ->
            getDefaultDealsConfig(extraObject, callback)
        }
    }

    private fun getDealsRoute(extraObject: RequestObject, callback: MethodRouter.Callback) {
        try {
            val getting = FlutterCommonComponent.getInstance()
            val dealsService = getting.service
            val accountService = getting.repository
            // Null or empty counts as not loaded. The observer is added before requestRoute so
            // that a result arriving during the request is still seen, and each such call adds its
            // own observer.
            if (accountService.routeSetting().isNullOrEmpty()) {
                dealsService.routeObservable().addObserver(LifecycleObservable.Observer<String> {
                    onRouteConfigLoaded(accountService, callback, it)
                })
                dealsService.requestRoute()
            } else {
                callback.onResult(mapOf(Pair("SETTING", accountService.routeSetting())), true)
            }

            // Runs on both branches, so the first route call of either kind hooks the report
            // listener.
            registerReportListener()
        } catch (error: Exception) {
            Logger.error("DealsResourceFlutterBridge", "获取Route配置失败：%s", error)
            callback.onResult(null, false)
        }
    }

    /**
     * The emitted string is not used; the reply rereads routeSetting from the repository.
     */
    private fun onRouteConfigLoaded(accountService: AccountService, callback: MethodRouter.Callback, it: String) {
        callback.onResult(mapOf(Pair("SETTING", accountService.routeSetting())), true)
    }

    /**
     * 从assets读取Deals的默认配置内容
     */
    private fun getDefaultDealsConfig(extraObject: RequestObject, callback: MethodRouter.Callback) {
        try {
            val assets: AssetManager = AppContext.getContext().assets
            // A missing asset makes open throw an IOException, which reaches the outer catch and
            // replies null with false.
            val reader = BufferedReader(InputStreamReader(assets.open("default_deals_config.json")))
            val builder = StringBuilder()
            try {
                while (true) {
                    // Lines are appended with no separator, so line breaks in the file do not
                    // appear in the reply.
                    val line = reader.readLine() ?: break
                    builder.append(line)
                }
            } finally {
                // Closes the reader even when a read fails, before the exception reaches the outer
                // catch.
                reader.close()
            }

            callback.onResult(mapOf(Pair("SETTING", builder.toString())), true)
        } catch (error: IOException) {
            Logger.error("DealsResourceFlutterBridge", "获取Deals默认配置文件异常。 error: %s", error)
            callback.onResult(null, false)
        }
    }
}
