/*
 * Opens the licensing or privacy page, chosen by the link's index, as an ACTION_VIEW intent from
 * the hosting fragment's activity. Any launch failure shows a generic error toast, and links are
 * drawn in the app's primary color.
 */
package belmevo.app.ui.privacy

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import belmevo.app.R
import belmevo.app.index.resource.ErrorMessages
import belmevo.app.uikit.utils.ToastUtils
import belmevo.app.uikit.utils.ViewUtils

class AgreementLinkSpan(
    private val link: IndexedValue<String>,
    private val fragment: PrivacyAgreementDialogFragment
) : ClickableSpan() {
    override fun onClick(view: View) {
        runCatching {
            // Index 0 opens licensing, 1 opens privacy; any other index does nothing.
            when(link.index){
                0 -> fragment.activity?.let{
                    val linkUri = Uri.parse("parcelscope://about.parcelscope.example/licensing")
                    it.startActivity(Intent(Intent.ACTION_VIEW, linkUri))
                }
                1 -> fragment.activity?.let{
                    val linkUri = Uri.parse("parcelscope://about.parcelscope.example/privacy")
                    it.startActivity(Intent(Intent.ACTION_VIEW, linkUri))
                }
            }
        }.onFailure {
            ToastUtils.toast(ErrorMessages.defaultMessage())
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.linkColor = ViewUtils.getColor(fragment.activity!!, R.color.color_primary)
        super.updateDrawState(ds)
    }
}
