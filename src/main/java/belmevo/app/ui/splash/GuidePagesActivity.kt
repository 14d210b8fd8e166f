/*
 * Shows the three-page guide in a ViewPager with a dot indicator, and leaves through either a
 * start button or a skip button. Start opens the user entrance screen only when no user is logged
 * in. Skip just closes. Both paths end by finishing this activity. Back presses do nothing, so the
 * two buttons are the only way out.
 */
package belmevo.app.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.databinding.GuidePagesBinding
import belmevo.app.index.resource.GuideTextRes
import belmevo.app.ui.user.userentrance.UserEntranceActivity
import belmevo.app.uikit.activityandfragment.YQActivity

class GuidePagesActivity : YQActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = GuidePagesBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        val adapter = GuidePagerAdapter(supportFragmentManager,
                listOf(
                        GuideWelcomePage(),
                        GuideAllInOnePage(),
                        GuideNotificationPage()
                )
        )
        mBinding.viewPager.adapter = adapter
        // The indicator is hooked up after the adapter is set, so its page listener and its
        // measured width both see the three pages.
        mBinding.indicator.setViewPager(mBinding.viewPager)

        adapter.notifyDataSetChanged()

        mBinding.guideText = GuideTextRes.get()

        mBinding.setOnStartClick {
            if (!YQApplication.getInstance().getUserManager().isLoggedIn()) {
                startActivity(Intent(this, UserEntranceActivity::class.java))
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out)
            }
            // This runs whether or not the entrance screen was started.
            finish()
        }

        mBinding.setOnSkipClick {
            finish()
            overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom)
        }
    }

    override fun onBackPressed() {

    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        //此处不保存
    }
}
