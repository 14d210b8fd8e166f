/*
 * Keeps an observable copy of the cookie stored under "uid", loading it at construction and
 * reloading it each time a lifecycle owner is attached.
 */
package belmevo.app.uikit.activityandfragment.partner.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner

import java.net.HttpCookie

import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

open class BasePartnerViewModel : MVVMViewModel() {
    val uiEvent = SingleUIEvent<String>()
    var uid: String? = null

    val cookie = ObservableField<HttpCookie>()

    init {
        refreshCookie()
    }

    /**
     * Reloading on every attach lets a cookie stored after construction reach a newly attached
     * owner.
     */
    override fun onLifecycleOwnerAttached(owner: LifecycleOwner) {
        super.onLifecycleOwnerAttached(owner)
        refreshCookie()
    }

    fun refreshCookie() {
        val http = CookieStore.get("uid")
        cookie.set(http)
    }

}
