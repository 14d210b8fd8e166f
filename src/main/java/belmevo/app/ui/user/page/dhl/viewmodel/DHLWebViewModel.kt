/*
 * Sets the partner page's start address to the DHL home URL before the base argument handling
 * runs. When a result for request code 20001 comes back OK with a non-empty "AUTHORIZE_URL" extra,
 * it refreshes cookies and then sends that URL as a UI event.
 */
package belmevo.app.ui.user.page.dhl.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import belmevo.app.ui.user.page.dhl.binding.DHLUrl
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel

class DHLWebViewModel : BasePartnerViewModel() {
    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        uid = DHLUrl.HOME.url
        return super.handleArguments(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 20001 is also the action code that PostPonyNavigation uses as its startActivityForResult
        // request code, so results from that launch arrive here.
        if (requestCode == 20001
            && resultCode == Activity.RESULT_OK
        ) {
            val url = data?.getStringExtra("AUTHORIZE_URL")
            if (url != null && url.isNotEmpty()) {
                this.refreshCookie()
                uiEvent.send(url)
            }
        }
    }
}
