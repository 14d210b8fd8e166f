@file:JvmName("BindingExt")

package belmevo.app.uikit.binding.ext

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import belmevo.app.uikit.binding.ViewStubHelper

/**
 * Inflates the stub with [layoutId] (0 keeps its own layout) the first time and returns its binding; later calls
 * return the same binding.
 */
fun <T : ViewDataBinding> ViewStubProxy.inflateBinding(@LayoutRes layoutId: Int): T =
    ViewStubHelper.inflateViewStubWithLayout(this, layoutId)

@JvmName("inflateStubBinding")
fun <T : ViewDataBinding> inflateBinding(proxy: ViewStubProxy, @LayoutRes layoutId: Int): T =
    proxy.inflateBinding(layoutId)
