package belmevo.app.uikit.activityandfragment.web

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import java.net.URI

/**
 * A dialog with a title over web content: an HTML message, or the page at an address. Its one button
 * closes it and gives the hosting screen the result ACTION_TYPE 1. With canModify false it can only be
 * closed by the button.
 */
class WebViewArguments : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean(CAN_MODIFY)
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        val url = args.getString(URL)
        val baseUrl = args.getString(BASE_URL)
        if (url != null) {
            webView.loadUrl(if (baseUrl != null) URI(baseUrl).resolve(url).toString() else url)
        } else {
            webView.loadDataWithBaseURL(baseUrl, args.getString(MESSAGE) ?: "", "text/html", "utf-8", null)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setView(webView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (activity as? YQFragmentActivity)?.setResult(Activity.RESULT_OK, Intent().putExtra(ACTION_TYPE, 1))
            }
            .create()
    }

    companion object {
        const val ACTION_TYPE = "ACTION_TYPE"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val URL = "url"
        private const val BASE_URL = "baseUrl"
        private const val CAN_MODIFY = "canModify"

        /** Arguments for a message given as HTML. */
        @JvmStatic
        fun createArguments(title: String?, message: String?, canModify: Boolean): Bundle = Bundle().apply {
            putString(TITLE, title)
            putString(MESSAGE, message)
            putBoolean(CAN_MODIFY, canModify)
        }

        /** Arguments for the page at url (a relative url is taken against baseUrl). */
        @JvmStatic
        fun create(baseUrl: String?, url: String?, canModify: Boolean): Bundle = Bundle().apply {
            putString(BASE_URL, baseUrl)
            putString(URL, url)
            putBoolean(CAN_MODIFY, canModify)
        }
    }
}
