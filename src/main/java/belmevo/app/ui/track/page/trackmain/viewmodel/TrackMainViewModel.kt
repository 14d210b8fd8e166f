/*
 * Drives the main tracking list screen by holding the filtered lists of active and archived
 * tracking numbers and rebuilding them whenever the local tracking store or the filter changes.
 * Every collaborator comes from the shared TrackComponent, and the subscriptions made in onCreate
 * are tied to the lifecycle and kept in registrations. User actions such as archive, restore,
 * delete, filter choice and pull-to-refresh either change the stored models and call
 * messenger.notifyUpdate, or go through another screen via navigation and return in
 * onActivityResult, keyed by request code. Order sync results and backend refresh progress reach
 * the UI as single events.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.Gson
import java.util.Date
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache
import belmevo.app.fundamental.Tools.CollectionMapper
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.EventTracker
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.index.resource.AppUserStrings
import belmevo.app.index.resource.ErrorCodeText
import belmevo.app.trackingdal.TrackingDAL
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.filter.TrackQueryFilter
import belmevo.app.ui.track.trackmain.TrackNoUrlHandler
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.navigation.NavigationEvent2

class TrackMainViewModel : MVVMViewModel(){

    private val component: TrackComponent = TrackComponent.getInstance()

    /**
     * Track numbers of active models that pass the current filter; only refreshTrackNos writes
     * this.
     */
    @JvmField var selectedTrackNos = ObservableField<List<String>>()
    @JvmField var archivedTrackNos = ObservableField<List<String>>()
    private val trackingManager: TrackingDAL = component.trackingDal
    /**
     * Emitted by the backend cache observer; onPullToRefresh ignores requests while it holds true.
     */
    var isLoading = SingleUIEvent(false)

    private val backendTrackManager: BackendTrackCache = component.backendTrackManager
    private val filterHelper: TrackFilterManager = component.filterManager
    /**
     * Every subscription made in onCreate is added here.
     */
    private val registrations: MutableSet<LifecycleObservable<*>.LifecycleSubscription> = HashSet()

    /**
     * 订单状态的改变事件，比如自动导入了多少订单，不断输出到这里
     */
    @JvmField val orderStateEvent = SingleUIEvent<String>()

    //是否允许 下拉刷新
    @JvmField var refreshEnabled = YQObservableBoolean(true)

    companion object {
        private val tag = TrackMainViewModel::class.java.simpleName
    }

    // region 生命周期事件
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        //主动刷新
        component.refresher.refresh()

        //监听足迹数据的改变
        trackingManager.observable.register(lifecycle) {
            refreshTrackNos()
        }.apply {
            registrations.add(this)
        }

        //监听过滤条件的改变
        filterHelper.filterObservable.register(lifecycle) {
            refreshTrackNos()
        }.apply {
            registrations.add(this)
        }

        filterHelper.filterObservable.register(lifecycle) {
            refreshTrackNos()
        }.apply {
            registrations.add(this)
        }
        backendTrackManager.observable.register(lifecycle) {
            // Sends true when at least one key in the backend cache still resolves to a local
            // model, and false otherwise, including when the cache is empty.
            isLoading.send(backendTrackManager.trackingModels.any { trackingManager.getModelByTrackNo(it.key) != null })
        }.apply {
            registrations.add(this)
        }

        // 监听订单的导入事件
        component.orderStateManager.lifecycleObservable.register(lifecycle) { evt ->
            // 1: 订单同步成功
            if (evt.state == 1) {
                val insertSize = evt.modifyModel.insertSet.size
                if (insertSize > 0) {
                    orderStateEvent.send(
                        AppUserStrings.orderSyncTipsSuccess.get()
                            .replace("{0}", insertSize.toString())
                    )
                }
            }
        }.apply {
            registrations.add(this)
        }
    }
    // endregion 生命周期事件

    // region 初始化
    override fun handleArgument(argument: Bundle, out: Intent?): Boolean {
        // A null or empty "url" argument is ignored; otherwise the handler receives it together
        // with navigation.
        argument.getString("url")?.takeIf{ it.isNotEmpty() }?.apply {
            TrackNoUrlHandler().handleUrl(this, navigation)
        }
        return super.handleArgument(argument, out)
    }
    // endregion 初始化

    // region 操作外部的事件
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results never change state, whatever the request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // 归档确认
            20002 -> {
                // 1: 确认
                when (data?.getIntExtra("ACTION_TYPE", 0)) {
                    1 -> {
                        val data = data?.getBundleExtra("CONTEXT")
                        val trackNos: ArrayList<String>? = data?.getStringArrayList("TRACK_NOS")
                        if (trackNos != null) {
                            archiveTrackNos(trackNos)
                        }
                    }
                }
            }

            // 删除确认
            20003 -> {
                when (data?.getIntExtra("ACTION_TYPE", 0)) {
                    1 -> {
                        val data = data?.getBundleExtra("CONTEXT")
                        if (data != null) {
                            val trackNos: ArrayList<String>? = data.getStringArrayList("TRACK_NOS")
                            deleteTrackNos(trackNos)
                        }
                    }
                }
            }

            // 筛选
            20008 -> {
                val actionType: Int? = data?.getIntExtra("ACTION_TYPE", -1)
                // Any ACTION_TYPE other than 1, including the -1 default or null data, leaves the
                // filter unchanged.
                if (actionType != 1) return

                val extra: Bundle = data?.getBundleExtra("EXTRA") ?: return
                val filterType = extra.getInt("RESULT")

                // RESULT 0 clears the filter, 4 hands off to the advanced filter flow under
                // request code 20009, and every other value is stored as TrackQueryFilter JSON
                // with that type; only 1 to 3 also record an analytics event.
                when(filterType){
                    0-> {
                        EventTracker.trackEvent("首页-筛选", "全部")
                        filterHelper.updateFilter(null)
                    }
                    4->{
                        // 打开高级筛选
                        navigation.setResult(20009)
                    }
                    else->{
                        when(filterType){
                            1-> EventTracker.trackEvent("首页-筛选", "未读")
                            2-> EventTracker.trackEvent("首页-筛选", "1天")
                            3-> EventTracker.trackEvent("首页-筛选", "3天")
                        }
                        filterHelper.updateFilter(Gson().toJson(TrackQueryFilter().apply { type = filterType }))
                    }
                }
            }

            // 高级筛选
            20009 -> {
                EventTracker.trackEvent("首页-筛选", "高级")
                // Applies whatever filter JSON is currently saved in settings.
                filterHelper.updateFilter(component.settings.filterJson)
            }
        }
    }
    // endregion 操作外部的事件

    // region 对外暴露的数据
    private fun refreshTrackNos() {
        // Both lists are recomputed with the same current filter on every data or filter change,
        // and setting each ObservableField notifies the views bound to it.
        selectedTrackNos.set(
                CollectionMapper.map(CollectionMapper.filter(trackingManager.activeModels, filterHelper.filter)) { model: TrackingDALModel -> model.trackNo }
        )
        archivedTrackNos.set(
                CollectionMapper.map(CollectionMapper.filter(trackingManager.archivedModels, filterHelper.filter)) { model: TrackingDALModel -> model.trackNo }
        )
    }

    private fun deleteTrackNos(trackNos: List<String>?) {
        val deleteModels = trackingManager.getModelListByTrackNoList(trackNos)
        // An empty lookup result returns early, so nothing is deleted and no update is broadcast.
        if (CollectionUtils.isEmpty(deleteModels)) return
        trackingManager.delete(*deleteModels.toTypedArray())
        this.messenger.notifyUpdate()
    }
    // endregion 对外暴露的数据

    // region 操作

    fun onPullToRefresh(manually: Boolean) {
        if(isLoading.get()==true){
            return
        }

        // Nothing is refreshed when the filtered active list is unset or empty.
        val trackNos = selectedTrackNos.get()
        if (trackNos == null || trackNos.isEmpty()) {
            return
        }

        // At most the first 40 numbers, in list order, are sent, and numbers whose model can no
        // longer be found are dropped.
        backendTrackManager.updateModels(
                selectedTrackNos.get()!!
                        .take(40)
                        .mapNotNull { trackingManager.getModelByTrackNo(it) }
                        .toList()
        )
        // The event carries the full filtered count rather than the number sent, plus 0 for a
        // manual pull and 1 otherwise.
        EventTracker.trackEvent("首页-下拉刷新", trackNos.size.toString(), if(manually){0}else{1})
    }

    fun markUpdated(trackNo: String) {
        // Only an existing model is stamped with the current time, saved and broadcast; an unknown
        // number does nothing.
        trackingManager.getModelByTrackNo(trackNo)?.apply {
            this.latestUpdateTime = Date()
        }?.let {
            trackingManager.save(it)
            messenger.notifyUpdate()
        }
    }

    fun restoreTrackNos(trackNos: List<String>) {
        val restoreModels = trackingManager.getModelListByTrackNoList(trackNos).toMutableList()
        if (CollectionUtils.isEmpty(restoreModels)) return
        val activeCount = trackingManager.activeModels.size
        val maxCount = component.limitSettings.maxTrackCount
        // Restoring is all-or-nothing against the active limit. With maxCount 100, 95 active and 8
        // to restore, 103 exceeds 100, so the text gets 95 for {0} and 5 for {1} and nothing is
        // saved; max keeps {1} at 0 when the active count already exceeds the limit, and a missing
        // text returns without any message.
        if (restoreModels.size + activeCount > maxCount) {
            messenger.send(ErrorCodeText.errorTexts.getText("-11010106")?.replace("{0}", activeCount.toString())?.replace("{1}", Math.max(maxCount - activeCount, 0).toString())
                    ?: return)
            return
        }

        restoreModels.forEachIndexed { index, model ->
            model.apply {
                // Adding index plus one milliseconds to now gives every restored model a distinct
                // time after the current moment, increasing in list order.
                this.latestUpdateTime = Date(System.currentTimeMillis() + index + 1)
                this.isArchived = false
            }
        }
        trackingManager.save(
                *restoreModels.toTypedArray()
        )
        this.messenger.notifyUpdate()
    }

    fun archiveTrackNos(trackNos: List<String>) {

        // The confirmation screen opens only when the archived list is unset or empty and settings
        // still ask for confirmation; otherwise the models are archived at once.
        if((archivedTrackNos.get()?.isEmpty()?: true) && component.settings.needsConfirm()){
            navigation.startForResult(20002,
                    Bundle().apply {
                        putStringArrayList("TRACK_NOS", ArrayList(trackNos))
                    })
        }else {
            val archiveModels = trackingManager.getModelListByTrackNoList(trackNos).toMutableList()
            if (archiveModels.isEmpty()) return
            archiveModels.forEachIndexed { index, model ->
                model.apply {
                    // Uses the same staggered timestamps as restore, and archived models are also
                    // marked read.
                    this.latestUpdateTime = Date(System.currentTimeMillis() + index + 1)
                    this.isArchived = true
                    this.hadRead = true
                }
            }
            trackingManager.save(*archiveModels.toTypedArray())
            messenger.notifyUpdate()
        }

        // give confirm dialog affords only  once
        component.settings.setNeedsConfirm(false)

    }

    fun createItemViewModel(trackNo: String): TrackMainItemViewModel {
        return TrackMainItemViewModel(trackNo, this)
    }

    fun editAlias(trackNo: String) {
        // A number whose model is gone is only logged, and the editor is not opened.
        trackingManager.getModelByTrackNo(trackNo) ?: kotlin.run {
            Logger.d(tag, "点击修改别名时单号已被删除(或者标记删除) trackNo:$trackNo ")
            return
        }
        // 打开备注名编辑
        navigation.send(NavigationEvent2(
                10003,
                mapOf("trackNo" to trackNo, "from" to "首页-更多备注")
        ))
    }
}
