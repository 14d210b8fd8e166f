/*
 * Shows a deals campaign popup as a borderless dialog holding one image button. create packs the
 * entrance's route and its light and dark image URLs into arguments. The view later reads them to
 * load the matching image and, on open, to launch the route. The clicked flag is shared between
 * the open handler and onDismiss, so a dismissal that follows an open click skips the close event.
 * Every dismissal marks the current popup campaign as shown.
 */
package belmevo.app.ui.flutter.fragment.popup

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import belmevo.app.commonbusinesslayer.campaign.CommonEntrance as DealsEntrance
import belmevo.app.fundamental.analytics.GaTracker
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent
import belmevo.app.ui.flutter.databinding.ImageButtonBinding
import belmevo.app.uikit.utils.ViewUtils

class DealsCampaignPopupDialog : DialogFragment() {
    /**
     * The repository supplies the analytics action for both events and records shown campaigns; it
     * is fetched when the dialog object is constructed.
     */
    private val tracker = FlutterCommonComponent.getInstance().repository
    private var clicked: Boolean = false

    companion object Factory {
        fun create(entrance: DealsEntrance): DealsCampaignPopupDialog {
            val bundle = Bundle().apply {
                putString(ArgumentKeys.ROUTE, entrance.route())
                putString(ArgumentKeys.IMG, entrance.image())
                putString(ArgumentKeys.IMG_DARK, entrance.darkImage())
            }

            return DealsCampaignPopupDialog().also {
                it.arguments = bundle
            }
        }
    }

    private fun onOpenClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Set before dismiss() so that the onDismiss this dismissal triggers sees it and does not
        // also send the close event.
        clicked = true

        dismiss()
        GaTracker.sendEventDeduped("e_deals首页popup入口", tracker.popupEventAction(), "点击")

        val route = arguments?.getString(ArgumentKeys.ROUTE)
        // route为deals首页时不再跳转
        if ("parcelapp://deals.parcelapp.example/" != route) {
            try {
                // The safe call skips the launch when the fragment has no activity.
                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route)))
            } catch (e: Exception) {
                Logger.error("DealsCampaignPopupDialog", "startActivity error: $e")
            }
        }
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun loadPopupImage(binding: ImageButtonBinding) {
        // Returns without loading when the fragment has no context.
        val context = context ?: return
        val defaultImage = arguments?.getString(ArgumentKeys.IMG)
        // The dark URL falls back to the light one, so dark mode with no dark image still shows
        // the default; if both are absent, Glide is given null.
        val darkImage = arguments?.getString(ArgumentKeys.IMG_DARK) ?: defaultImage
        val imageUrl = if (ViewUtils.isDarkMode(context)) darkImage else defaultImage

        Glide.with(context).load(imageUrl).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The drawable is set on the view's message queue, and executePendingBindings
                // applies it at once instead of waiting for the next frame.
                binding.root.post {
                    binding.setIcon(resource)
                    binding.executePendingBindings()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title feature must be requested before the dialog's content is set, so it is
            // done on the freshly created dialog; the transparent window leaves only the layout
            // visible.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ImageButtonBinding.inflate(layoutInflater, container, false).apply {
            // The first click listener opens the route; the second only closes the dialog.
            setFirstClickListener(this@DealsCampaignPopupDialog::onOpenClick)
            setSecondClickListener(this@DealsCampaignPopupDialog::onCloseClick)
        }

        // Posted so that loading starts after onCreateView has returned the view.
        binding.root.post {
            loadPopupImage(binding)
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal. The close event is sent only when no open click came first,
        // and the campaign from popupCampaign() is marked shown either way.
        tracker.also { tracker ->
            if (!clicked) {
                GaTracker.sendEventDeduped("e_deals首页popup入口", tracker.popupEventAction(), "关闭")
            }

            tracker.markPopupShown(tracker.popupCampaign())
        }
    }

    /**
     * Bundle keys written by create and read by the click handler and the image loader.
     */
    private object ArgumentKeys {
        const val ROUTE = "ROUTE"
        const val IMG = "IMG"
        const val IMG_DARK = "IMG_DARK"
    }
}
