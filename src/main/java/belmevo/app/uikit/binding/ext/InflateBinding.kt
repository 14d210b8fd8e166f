package belmevo.app.uikit.binding.ext

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import belmevo.app.uikit.binding.getBinding

/**
 * Inflates the stub with the layout once and returns its binding; later calls return the same binding.
 */
fun <T : ViewDataBinding> ViewStubProxy.inflateBinding(@LayoutRes layoutId: Int): T = getBinding(layoutId)
