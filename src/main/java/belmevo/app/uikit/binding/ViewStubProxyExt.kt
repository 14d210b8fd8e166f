/*
 * Returns a ViewStubProxy's binding, inflating the stub on first use with an optional layout, cast
 * to the requested binding type.
 */
package belmevo.app.uikit.binding

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy

@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> ViewStubProxy.getBinding(@LayoutRes layoutId: Int): T {
    if (binding != null) {
        return binding as T
    }
    // Zero keeps whatever layout the stub already has.
    if (layoutId != 0) {
        viewStub?.layoutResource = layoutId
    }
    viewStub?.inflate()
    return binding as T
}
