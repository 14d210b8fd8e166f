/*
 * Shows a non-cancelable alert dialog with a privacy summary whose last row carries two clickable
 * agreement links. Button listeners are set in the show listener and replace the default
 * dismiss-on-click, so declining only shows a toast and the dialog stays open. Agreeing stores the
 * current version code in shared preferences, posts an empty fragment result under this class's
 * name to the activity's fragment manager, then cancels the dialog.
 */
package belmevo.app.ui.privacy

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.view.View

import androidx.fragment.app.DialogFragment

import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.fundamental.contextutil.AppContext
import belmevo.app.uikit.utils.ToastUtils
import belmevo.app.uikit.utils.ViewUtils

class PrivacyAgreementDialogFragment : DialogFragment() {
    companion object {

        private fun PrivacyAgreementDialogFragment.configureButtons(dialogInterface: DialogInterface) {
            // The buttons are looked up only once the dialog is shown, which is why this runs from
            // the show listener.
            val dialog = dialogInterface as AlertDialog
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                this.onAgreeClicked(it)
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).let { button ->
                button.setTextColor(ViewUtils.getColor(requireActivity(), R.color.text_color_secondary))
                button.setOnClickListener {
                    this.showAgreeRequiredToast(it)
                }
            }
        }

        private fun PrivacyAgreementDialogFragment.onAgreeClicked(view: View) {
            //记录同意
            YQApplication.getApplicationComponent().uiBaseSharedPreferences.let { settings ->
                settings.privacyAgreementShowVersion = AppContext.versionCode
            }
            //同意后，通知结果并取消对话框
            this.activity?.let {
                // Listeners registered for this key on the activity's fragment manager receive the
                // empty bundle as the signal that consent was given.
                it.supportFragmentManager?.setFragmentResult("PrivacyAgreementDialogFragment", Bundle())
            }
            dialog?.cancel()
        }

        private fun PrivacyAgreementDialogFragment.showAgreeRequiredToast(view: View) {
            ToastUtils.toast("您需要同意本隐私政策才能继续使用ParcelScope")
        }
    }

    /**
     * Lazy so requireActivity() is called only when the dialog is built with an attached activity.
     */
    private val summaryAdapter by lazy {
        SummaryAdapter(requireActivity(), summaryItems)
    }
    private val summaryItems by lazy {
        // Each bracketed title is found with indexOf and gets a span carrying its IndexedValue, so
        // index 0 and 1 select the branches in AgreementLinkSpan.
        SpannableStringBuilder("详细信息请查阅 ParcelScope《许可协议》和《隐私政策》。").also {
            for (v in arrayOf("《许可协议》", "《隐私政策》").withIndex()) {
                if (activity == null) {
                    continue
                }
                val index = it.indexOf(v.value)
                it.setSpan(AgreementLinkSpan(v, this), index, index + v.value.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }.let {
            arrayOf<CharSequence>(
                "ParcelScope 注重用户的隐私，根据相关监管要求，为了更好的保护您的权益，请仔细阅读 ParcelScope《隐私政策》，特向您说明如下：",
                "1.为向您提供基本的包裹查询服务，我们会遵循正当，合法，必要的原则收集和使用必要的信息；",
                "2.基于您的授权我们可能会收集和使用您的相关信息，您有权拒绝或取消授权；",
                "3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途；",
                "4.您可以对上述信息进行访问、更正、删除、以及注销账户。",
                it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (this.activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        // Back presses and outside touches cannot close the dialog, so only the agree path cancels
        // it.
        isCancelable = false

        return AlertDialog.Builder(activity)
            .setTitle("用户隐私政策概要")
            .setAdapter(summaryAdapter, null)
            .setPositiveButton("同意", null)
            .setNegativeButton("不同意", null)
            .create().also {
                it.setOnShowListener { di ->
                    configureButtons(di)
                }
            }
    }

}
