/*
 * Builds the non-cancelable result dialog shown after a payment, reading fragment arguments under
 * the same keys PayNavigationHandler puts into its code-20002 intent. The success flag picks the
 * tip text, the background and button colours, and the result code the OK button passes to action.
 * The provider name, price and labels come from resource lookups and arguments.
 */
package belmevo.app.ui.user.userplan

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import belmevo.app.index.resource.ResGDialog
import belmevo.app.index.resource.ResPayField
import belmevo.app.index.resource.ResPayPPaymentResult
import belmevo.app.index.resource.ResPayPaymentProvider
import belmevo.app.ui.user.R
import belmevo.app.ui.user.databinding.DialogPayCallbackBinding
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment
import belmevo.app.uikit.utils.ViewUtils as UITools

class PayCallBackFragment : BaseDialogFragment() {
    companion object {
        private val TAG = PayCallBackFragment::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity1 = this.activity
        // Without an activity or arguments there is nothing to build from, so the plain dialog
        // from the base class is returned.
        if (activity1 == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val arguments = this.arguments
        if (arguments == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val builder = AlertDialog.Builder(activity1)
        val dialogBinding: DialogPayCallbackBinding = DialogPayCallbackBinding.inflate(LayoutInflater.from(context))
        arguments.apply {
            //是否支付成功
            dialogBinding.setIsSucceed(getBoolean("IS_SUCCEED"))
            // 显示内容
            dialogBinding.setTips(
                if (dialogBinding.getIsSucceed()) {
                    // 支付成功
                    ResPayPPaymentResult.__sbSuccess_desc.get()
                } else {
                    getString("MESSAGE")
                }
            )
            dialogBinding.setPaymentMethodString(ResPayField.__payment_provider.get())
            // A missing or negative RES_PROVIDER_KEY reads as -1, fails takeIf and falls back to
            // key "51"; a key of 4 looks up "4" instead.
            dialogBinding.setProviderString(
                ResPayPaymentProvider._name["${getInt("RES_PROVIDER_KEY", -1).takeIf { it > -1 } ?: "51"}"]
            )
            dialogBinding.setTotalPaymentString(ResPayField.__payment_amount.get())
            dialogBinding.setPriceString(getString("PRICE_STRING"))
            dialogBinding.setBackgroundColorId(
                if (dialogBinding.getIsSucceed())
                    R.color.color_primary
                else R.color.color_secondary
            )
            // The button colour is resolved here to a colour value, unlike the background, which
            // is passed on as a resource id.
            dialogBinding.setButtonTextColor(
                UITools.getColor(
                    context!!,
                    if (dialogBinding.getIsSucceed())
                        R.color.color_on_primary
                    else R.color.color_on_secondary
                )
            )
            dialogBinding.setButtonString(ResGDialog.__button_ok.get())
            // 1: 支付成功, 2: 支付失败
            dialogBinding.setOnClick(View.OnClickListener {
                action(if (dialogBinding.getIsSucceed()) 1 else 2)
            })
        }

        // The same dimension is used for both side margins, so the button insets stay symmetric.
        val buttonSpace = R.dimen.button_insert_left_right
        dialogBinding.setMarginLeft(UITools.getDimens(buttonSpace))
        dialogBinding.setMarginRight(UITools.getDimens(buttonSpace))

        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancel turned off, back presses and outside touches do not close the dialog, so the
        // user has to use the button.
        setCancelable(false)
        return dialog
    }
}
