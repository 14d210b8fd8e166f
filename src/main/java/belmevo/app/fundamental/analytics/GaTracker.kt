/*
 * Sends Google Analytics events through one tracker, created when the object is first used, with
 * the option to drop repeats. When Logger is enabled, events are only logged locally and never
 * reach the tracker. Repeats are detected through an in-memory set of hashes that lasts for the
 * life of the process and is never cleared.
 */
package belmevo.app.fundamental.analytics

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import belmevo.app.fundamental.contextutil.AppContext

object GaTracker {
    /**
     * The context from AppContext must be an Application, or the cast below throws a
     * ClassCastException while the tracker is being built.
     */
    private val tracker: Tracker = run {
        var tracker: Tracker
        val context = AppContext.getContext()
        GoogleAnalytics.getInstance(context).apply {
            enableAutoActivityReports(context as Application)
            tracker = newTracker("UA-XXXXXXXX-XX")
            tracker.apply {
                //同一台设备可以跨应用识别
                enableAdvertisingIdCollection(true)
                //不主动触发App统计事件
                enableAutoActivityTracking(false)
                //不自动上报异常
                enableExceptionReporting(false)
            }
        }
        tracker
    }

    /**
     * 设置用户ID
     * @param uid 用户ID
     */
    @JvmStatic
    public fun setUserId(uid: String?) {
        // The "&uid" field is stored on the tracker, so it applies to every hit sent after this
        // call.
        tracker.set("&uid", uid)
    }

    /**
     * 把事件推送到GA跟踪器中去（但有发送周期检测）
     * @param category 事件分类
     * @param action 事件行为
     * @param label 事件标签
     * @param value 事件值
     * @param dedupPeriodBase 如果非null，则检测这一周期内是否已经调用过了
     */
    @JvmStatic
    public fun sendEventDeduped(category: String, action: String?, label: String, value: Long = 0, dedupPeriodBase: Int? = null) {
        // For example, period base 5, category "a", action null, label "b" and value 0 hash the
        // string "5-a-null-b-0"; a second call with the same string returns early, and so does an
        // unrelated event whose string hashes to the same number.
        if (dedupPeriodBase != null) {
            val hash = "$dedupPeriodBase-$category-$action-$label-$value".hashCode()
            if (!sentEventHashes.add(hash))
                return
        }

        // Local logging replaces sending, so debug builds send no hits.
        if (Logger.isEnabled()) {
            Logger.logEvent(category, action, label, value)
        } else {
            val event = HitBuilders.EventBuilder()
                    .setCustomMetric(4, 17f)
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build()

            tracker.send(event)
        }
    }

    /**
     * 同上，但是不进行去重复检测
     */
    @JvmStatic
    public fun sendEvent(category: String, action: String?, label: String, value: Long) = sendEventDeduped(category, action, label, value)

    /**
     * Only sendEventDeduped adds hashes here, and only when dedupPeriodBase is non-null.
     */
    private val sentEventHashes = LinkedHashSet<Int>()
}
