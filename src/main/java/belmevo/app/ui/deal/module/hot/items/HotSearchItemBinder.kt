/*
 * Binds one hot-search keyword tag inside the tags row. A background string starting with http is
 * loaded as an image through Glide, and the tag is then resized to the image's aspect ratio. Any
 * other value is parsed as a color for the tag's ripple background, falling back to a default
 * color. Image results arrive in a listener and are applied by posting to the tag's root view, and
 * a failed load falls back to the color path. A click opens the configured link if there is one,
 * and otherwise searches the keyword.
 */
package belmevo.app.ui.deal.module.hot.items

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import belmevo.app.commonbusinesslayer.config.HotSearchConfig
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.fundamental.analytics.GaTracker
import belmevo.app.ui.deal.DealColors
import belmevo.app.ui.deal.DealDrawableIds
import belmevo.app.ui.deal.DealDrawables
import belmevo.app.ui.deal.databinding.HotSearchItemBinding
import belmevo.app.ui.deal.module.hot.DealSearchHotModuleViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding
import belmevo.app.uikit.observable.recycler.diff.DiffCallback
import belmevo.app.uikit.utils.ViewUtils

class HotSearchItemBinder : BaseBinder<BindingPair<DealSearchHotModuleViewModel, HotSearchConfig>, HotSearchItemBinding>(),
        DiffCallback<BindingPair<DealSearchHotModuleViewModel, HotSearchConfig>> {

    override fun areItemsSame(oldT: BindingPair<DealSearchHotModuleViewModel, HotSearchConfig>, newT: BindingPair<DealSearchHotModuleViewModel, HotSearchConfig>): Boolean {
        // Tags are the same item when their keywords match. areContentsSame then compares the
        // whole config, so a config with the same keyword but, for example, a new background is
        // rebound in place.
        return oldT.getSecond().keyword == newT.getSecond().keyword
    }

    override fun areContentsSame(oldT: BindingPair<DealSearchHotModuleViewModel, HotSearchConfig>, newT: BindingPair<DealSearchHotModuleViewModel, HotSearchConfig>): Boolean {
        return oldT.getSecond() == newT.getSecond()
    }

    override fun bindItem(binder: ObservableBinding, t2: BindingPair<DealSearchHotModuleViewModel, HotSearchConfig>, vb: HotSearchItemBinding) {
        val vm = t2.getFirst()
        val config = t2.getSecond()

        if (config.background?.startsWith("http", ignoreCase = true) == true) {
            loadImage(config, vb)
        } else {
            applyColorBackground(config, vb)
        }

        vb.setOnClick {
            GaTracker.sendEventDeduped("e_热搜词入口", config.name, "点击")
            // A null or empty link falls back to a keyword search with code 20001. Otherwise code
            // 2 carries the link.
            if (config.link?.isNotEmpty() == true) {
                vm.navigationEvent.send(2, config.link)
            } else {
                vm.navigationEvent.send(20001, config.keyword)
            }
        }
    }

    private fun loadImage(config: HotSearchConfig, vb: HotSearchItemBinding) {
        Glide
                .with(vb.root)
                .load(config.background)
                .listener(ImageLoadListener(config, vb))
                .submit()
    }

    private fun applyColorBackground(config: HotSearchConfig, vb: HotSearchItemBinding) {
        // This event is sent from here for color tags and for image tags whose load failed. Image
        // tags that loaded send it from onResourceReady instead.
        GaTracker.sendEventDeduped("e_热搜词入口", config.name, "曝光")
        vb.setValue(config.keyword)
        // mutate() gives this tag its own drawable state, so setting the gradient color does not
        // change other tags that use the same resource.
        val background = ViewUtils.getDrawable(DealDrawables.hotSearchItemBackground)?.mutate() as? RippleDrawable
        val bgGradient = background?.findDrawableByLayerId(DealDrawableIds.backgroundLayer) as? GradientDrawable
        var bgSet = false
        // Accepts 0x-prefixed values by rewriting the prefix, e.g. 0xFF4081 becomes #FF4081.
        // Color.parseColor throws on anything it cannot read, and runCatching turns that into
        // null.
        val colorStr = config.background?.replace("0x", "#", ignoreCase = true)
        if (colorStr != null) {
            val bgColor = runCatching { Color.parseColor(colorStr) }.getOrNull()
            if (bgColor != null && bgGradient != null) {
                bgGradient.setColor(bgColor)
                bgSet = true
            }
        }

        // Reached when the string is null or unparsable, or when the color could not be applied.
        // If the gradient layer is missing, the drawable keeps its resource color.
        if (!bgSet) {
            if (bgGradient != null) {
                bgGradient.setColor(ViewUtils.getColor(vb.root.context, DealColors.hotSearchTagBackground))
            }
        }
        vb.setBackgroundDrawable(background)
    }

    companion object {
        private fun applyLoadedImage(vb: HotSearchItemBinding, d: Drawable, config: HotSearchConfig) {
            // 等比例缩放
            val imageView = vb.textView
            val layoutParams = imageView.layoutParams
            // Keeps the current height and scales the width by the image's ratio in integer math,
            // e.g. height 60 with a 300x100 image gives width 180.
            layoutParams.width = layoutParams.height * d.intrinsicWidth / d.intrinsicHeight
            imageView.layoutParams = layoutParams
            vb.setBackgroundDrawable(d)
            vb.setValue(config.keyword)
            // Pushes the new values to the views at once instead of waiting for the next frame.
            vb.executePendingBindings()
        }

    }

    private inner class ImageLoadListener(private val config: HotSearchConfig, private val vb: HotSearchItemBinding) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            // The tag shows its keyword on the default color instead. Returning false lets Glide
            // go on to its usual failure handling.
            vb.root.post { applyColorBackground(config, vb) }
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            if (resource != null) {
                GaTracker.sendEventDeduped("e_热搜词入口", config.name, "曝光")
                vb.root.post { applyLoadedImage(vb, resource, config) }
            }
            // Returning true tells Glide the result was handled. A null resource is accepted with
            // no event and no change to the tag.
            return true
        }
    }
}
