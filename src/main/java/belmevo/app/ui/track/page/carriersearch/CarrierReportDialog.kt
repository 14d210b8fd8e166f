/*
 * Shows an alert dialog with two input fields, carrier site and tracking number, bound through
 * DialogCarrierReportBinding. Both fields are observable strings created before the view is set.
 * The confirm listener reads them back, logs an analytics event with both values and dismisses the
 * dialog.
 */
package belmevo.app.ui.track.page.carriersearch

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.index.resource.ResAppTrackCDialogCarrierReport
import belmevo.app.ui.track.binding.DialogCarrierReportBinding
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment
import belmevo.app.uikit.databinding.observable.YQObservableString

class CarrierReportDialog : BaseDialogFragment() {
    private fun onReportConfirm(binding: DialogCarrierReportBinding, dialog: CarrierReportDialog, v: View) {
        // The !! relies on onCreateDialog having assigned site and trackNo before the listener can
        // fire.
        val site = binding.site!!.get()
        val trackNo = binding.trackNo!!.get()
        Logger.trackEvent("运输商上报", site, trackNo)
        dialog.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // run makes the builder the receiver, so the setters apply to it and the dialog from
        // create() is returned.
        return AlertDialog.Builder(requireActivity()).run {
            setTitle(ResAppTrackCDialogCarrierReport.__title.get())
            val binding = DialogCarrierReportBinding.inflate(layoutInflater)
            binding.siteHint = ResAppTrackCDialogCarrierReport.__fields_carriersite.get()
            binding.site = YQObservableString()
            binding.trackNoHint = ResAppTrackCDialogCarrierReport.__fields_trackNo.get()
            binding.trackNo = YQObservableString()
            binding.confirmText = ResAppTrackCDialogCarrierReport.__actions_actionCancel.get()
            binding.onConfirmListener = View.OnClickListener { onReportConfirm(binding, this@CarrierReportDialog, it) }
            setView(binding.root)
            create()
        }
    }
}
