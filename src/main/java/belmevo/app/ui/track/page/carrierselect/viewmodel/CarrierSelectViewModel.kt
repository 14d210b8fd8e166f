/*
 * Backs a carrier-selection screen. parseArguments reads flags from the launching deep link and
 * its context bundle into fields that are annotated for instance-state saving. Two lazy lists are
 * built from the track component on first access: every carrier except excluded ones, and the
 * carriers whose ids are stored as recent. onActivityResult forwards the carrier id returned by a
 * child screen as event 20001.
 */
package belmevo.app.ui.track.page.carrierselect.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import belmevo.app.commonbusinesslayer.carrier.Carrier
import belmevo.app.commonbusinesslayer.carrier.CarrierUtils
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class CarrierSelectViewModel : MVVMViewModel() {
    companion object {
        private val TAG = CarrierSelectViewModel::class.java.simpleName
    }

    @InstanceUtils.InstanceStateField
    var onlyReadable: Boolean = false
        private set

    @InstanceUtils.InstanceStateField
    var autoItemVisible: Boolean = false
        private set

    @InstanceUtils.InstanceStateField
    var isFromResult: Boolean = false
        private set

    val trackComponent: TrackComponent = TrackComponent.getTrackComponent()


    /**
     * Computed once on first access; carriers for which CarrierUtils.isExcluded is true are
     * dropped, so later changes in the manager are not picked up.
     */
    val carrierList: List<Carrier> by lazy {
        trackComponent.carrierManager.allCarriers.filterNot {
            CarrierUtils.isExcluded(it)
        }
    }

    /**
     * Stored entries are strings; entries that do not parse as Int are skipped, e.g. ["12", "x",
     * "7"] becomes [12, 7], and that order is passed to getCarriersByIds.
     */
    private val commonIdList: List<Int> by lazy {
        trackComponent
            .uiTrackSharedPreferences
            .latestCarrier
            .mapNotNull {
                it.toIntOrNull()
            }
    }

    val commonCarrierList: List<Carrier> by lazy {
        trackComponent.carrierManager.getCarriersByIds(commonIdList)
    }

    /**
     * Returns true only for an ACTION_VIEW intent that has a data URI; a missing query parameter
     * becomes false because a null String's toBoolean() is false.
     */
    override fun parseArguments(argument: Bundle, intent: Intent?): Boolean {
        intent ?: return false
        if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
            try {
                onlyReadable = intent.data!!.getQueryParameter("onlyReadable").toBoolean()
                autoItemVisible = intent.data!!.getQueryParameter("autoItemVisible").toBoolean()
                //解析启动参数
                val rrBundle = argument.getBundle("CONTEXT")
                // True only when the "CONTEXT" bundle exists and its "from" value equals "result";
                // a missing bundle or key gives false.
                isFromResult = rrBundle?.getString("from") == "result"
                return true
            } catch (e: NumberFormatException) {
                Logger.d(TAG, "输入的参数格式不对 ${intent.data}")
                return false
            }

        } else {
            Logger.d(TAG, "action不对或者url为空")
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Reacts only to RESULT_OK for request 20004; carrierId is null when the intent is null
        // and 0 when the extra is absent, and either value is sent unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 20004) {
            // 把选中的运输商ID传回
            val carrierId = intent?.getIntExtra("KEY_CARRIER_ID", 0)
            events.send(20001, carrierId)
        }
    }
}
