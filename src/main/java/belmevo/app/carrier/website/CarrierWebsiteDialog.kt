/*
 * Shows a confirmation dialog that offers to open a carrier's website in an external app. The
 * carrier is looked up by an integer key read from the fragment arguments, which toBundle builds,
 * and a missing key becomes -1. If no carrier with a name is found, a toast appears instead and
 * the fragment turns off dialog mode. Confirming sends a view intent for the carrier's URL.
 */
package belmevo.app.carrier.website

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import belmevo.app.index.resource.AppPreferences
import belmevo.app.index.resource.ResGDialog
import belmevo.app.index.resource.ResV6APP
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.uikit.utils.ToastUtils

class CarrierWebsiteDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val carrierKey = arguments?.getInt("carrierKey", -1) ?: -1
        val carrier = TrackComponent.getInstance().carrierManager.getCarrier(carrierKey)
        if (carrier?.name == null) {
            ToastUtils.show(AppPreferences.noCarrier.get())
            // Dialog mode is switched off here before the base class's dialog is returned.
            showsDialog = false
            return super.onCreateDialog(savedInstanceState)
        }
        // Back presses and outside taps do not dismiss it, so only the two buttons close it.
        isCancelable = false

        // The carrier name replaces the "{0}" placeholder in the message; the earlier null check
        // is what makes the non-null assertion hold.
        return AlertDialog.Builder(requireActivity())
                .setTitle(ResGDialog.__title_info.get())
                    .setMessage(ResV6APP.__tips_goWebsite.get().replace("{0}", carrier.name!!))
                .setPositiveButton(ResGDialog.__button_ok.get(), { _, _ ->
                    startWebApplication(carrier.url)
                })
                .setNegativeButton(ResGDialog.__button_cancel.get(), null)
                .create()
    }

    /**
     * A missing handler app gives a toast, while any other exception is dropped without feedback.
     */
    private fun startWebApplication(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(ResV6APP.noBrowserTip.get())
        } catch (_: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun toBundle(carrierKey: Int?): android.os.Bundle {
            return android.os.Bundle().apply {
                // A null key is stored as -1, the same default used when reading, so both cases
                // reach getCarrier(-1).
                putInt("carrierKey", carrierKey ?: -1)
            }
        }
    }
}
