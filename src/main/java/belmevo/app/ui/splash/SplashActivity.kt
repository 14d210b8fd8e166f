/*
 * Shows the splash image, then after a short delay either asks for privacy consent or moves on to
 * the main screen, the guide pages or an incoming push message. Each image path ends by posting
 * launchRunnable. While the privacy dialog is needed, proceed stops early. The dialog's fragment
 * result then reposts the runnable, so proceed runs again. Once past that check, proceed opens the
 * main view intent, chooses between the guide and push handling, and finishes this activity.
 */
package belmevo.app.ui.splash

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.businesslayer.fcm.PushMessageHandler
import belmevo.app.businesslayer.fcm.model.PushMessage
import belmevo.app.fundamental.Tools.ToolsHelper
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext
import belmevo.app.fundamental.contextutil.CHANNEL
import belmevo.app.ui.privacy.PrivacyAgreementDialogFragment
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.utils.ActivityLauncher
import belmevo.app.uikit.utils.ViewUtils

class SplashActivity : YQActivity() {
    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }

    /**
     * Every finish applies the fade pair, including the one at the end of proceed.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.page_splash)

        val iv = findViewById<ImageView>(R.id.iv)
        val splashRes = YQApplication.getInstance().getSplashConfig().getImageUrl(resources)
        YQApplication.getInstance().fetchRemoteConfigs()
        try {
            if (splashRes != null) {
                // The memory cache is skipped while the disk cache keeps the loaded image, and the
                // default drawable is shown if loading fails.
                Glide.with(this)
                    .load(splashRes)
                    .apply(
                        RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(ViewUtils.getDrawableById(this, R.drawable.splash_default))
                    ).listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Returning false lets Glide still place the image into the view. The
                            // launch is scheduled only once the load has settled, whether it
                            // succeeded or failed.
                            ToolsHelper.postDelayed(launchRunnable, LAUNCH_AGAIN_DELAY)
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            ToolsHelper.postDelayed(launchRunnable, LAUNCH_AGAIN_DELAY)
                            return false
                        }

                    }
                    )
                    .into(iv)
            } else {
                // 默认的启动图
                Glide.with(this@SplashActivity)
                    .load(ViewUtils.getDrawableById(this, R.drawable.splash_default))
                    .into(iv)
                ToolsHelper.postDelayed(launchRunnable, LAUNCH_AGAIN_DELAY)
            }
        } catch (ex: OutOfMemoryError) {
            System.gc()
            // A listener may already have queued the runnable, so it is removed before reposting
            // to keep proceed from running twice.
            ToolsHelper.removeCallbacks(launchRunnable)
            ToolsHelper.postDelayed(launchRunnable, LAUNCH_AGAIN_DELAY)
        }

        // The listener is registered with this activity as owner, so results are delivered only
        // while it is at least started. The key matches the tag used when the dialog is shown in
        // checkPrivacyAgreement.
        supportFragmentManager.setFragmentResultListener("PrivacyAgreementDialogFragment", this) { requestKey, bundle ->
            this.onPrivacyResult(requestKey, bundle)
        }
    }

    private fun onPrivacyResult(requestKey: String, result: Bundle) {
        if (requestKey == "PrivacyAgreementDialogFragment") {
            // Any pending launch is cleared first, so each dialog result leads to exactly one new
            // proceed call.
            ToolsHelper.removeCallbacks(launchRunnable)
            ToolsHelper.postDelayed(launchRunnable, 300)
        }
    }

    private val launchRunnable =
        Runnable { proceed() }

    private fun proceed() {
        if (!checkPrivacyAgreement()) {
            // checkPrivacyAgreement是用来展示协议用户是否同意的弹窗
            return
        }

        // The view intent is started before either branch, so the guide or the push handling
        // starts on top of it.
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/")
            )
        )

        //展示引导页
        val settings = YQApplication.getInstance().getSettings()
        // The whole hundreds of the stored version decide the branch. A value of 2600 gives 26 and
        // shows the guide. A value of 2700 gives 27 and goes to push handling. The current version
        // code is stored before the guide starts.
        if (settings.getLastLaunchVersion() / 100 <= 26) {
            settings.setLastLaunchVersion(AppContext.getVersionCode())
            // This is posted rather than called, so startGuidePages runs after the finish below
            // has been requested.
            ToolsHelper.post { startGuidePages() }
        } else {
            //推送启动
            val b = intent.extras
            if (b != null && b.containsKey("payload")) {
                Analytics.logEvent("推送服务", "收到推送")

                // Parse and handling errors are caught and only logged, so a bad payload never
                // blocks the finish below.
                try {
                    Logger.info(
                        TAG, "收到推送： %s", b.getString("payload")
                    )
                    val messageModel = Gson().fromJson(
                        b.getString("payload"),
                        PushMessage::class.java
                    )
                    if (!PushMessageHandler.handle(
                            this@SplashActivity,
                            messageModel
                        )
                    ) {
                        Analytics.logEvent("推送服务", "推送未成功处理: $messageModel")
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "解析FCM推送异常: %s", e)
                }
            }
        }

        finish()
    }

    private fun startGuidePages() {
        startActivity(Intent(this, GuidePagesActivity::class.java))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out)
    }

    private fun checkPrivacyAgreement(): Boolean {
        // The dialog appears only on the HOME channel and only when the agreed version divides to
        // below 79. A value of 7800 gives 78 and shows the dialog. A value of 7900 passes.
        if (AppContext.getChannel() == CHANNEL.HOME
            && (YQApplication.getInstance()
                .getSettings().getPrivacyAgreedVersion() / 100) < 79
        ) {
            ActivityLauncher.showDialogFragment(
                this,
                PrivacyAgreementDialogFragment::class.java,
                null,
                "PrivacyAgreementDialogFragment"
            )
            // Returning false leaves proceed waiting until the dialog sends its fragment result.
            return false
        }
        return true
    }


}

/**
 * The delay passed to ToolsHelper.postDelayed before each launch attempt scheduled from onCreate.
 */
private const val LAUNCH_AGAIN_DELAY: Long = 300
