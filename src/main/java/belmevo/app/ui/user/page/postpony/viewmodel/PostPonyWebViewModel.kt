/*
 * A web partner view model that points the base partner page at a fixed web address. When the
 * request-20001 screen returns successfully with a non-empty URL, it refreshes cookies and then
 * forwards that URL to the page as a one-shot UI event.
 */
package belmevo.app.ui.user.page.postpony.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel

class PostPonyWebViewModel : BasePartnerViewModel() {

    override fun onCreate(argument: Bundle, intent: Intent?): Boolean {
        // Set before super.onCreate so the base logic sees this address.
        uid = "https://m.postpony.com"
        return super.onCreate(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 20001) {
            // 授权页面返回的 url 不为空时通知页面
            if (resultCode == Activity.RESULT_OK) {
                intent?.getStringExtra("AUTHORIZE_URL")
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { url ->
                        refreshCookie()
                        (uiEvent as SingleUIEvent<String>).sendEvent(url)
                    }
            }
        }
    }

}
