package belmevo.app.ui.user.about

import android.os.Bundle
import android.view.View
import belmevo.app.index.resource.HelpArticles
import belmevo.app.index.resource.NavLabels
import belmevo.app.ui.user.FragmentIds
import belmevo.app.ui.user.UserAnimRes
import belmevo.app.ui.user.core.AppContainer
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.activityandfragment.webview.BaseWebFragment
import belmevo.app.uikit.binding.AppbarPageBinding
import belmevo.app.uikit.binding.ToolbarBinding
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.inflateOverflow
import belmevo.app.uikit.widget.toolbar.ToolbarItem

class AboutActivity : YQActivity() {
	/**
	 * Each entry pairs the path segment that goes into the page URL with the app-bar title; the
	 * titles are computed once, when the enum is first loaded.
	 */
	enum class Index(val value: String, val title: String) {
		ABOUT("about", HelpArticles.about.format("04")),
		COPYRIGHT("copyright", NavLabels.copyright.text()),
		LICENSING("licensing", NavLabels.licensing.text()),
		PRIVACY("privacy", NavLabels.privacy.text()),
		;
	}

	private var webFragment: BaseWebFragment? = null
	/**
	 * Path segment of the page on screen; when it comes from a deep link it may match no Index
	 * entry.
	 */
	private var currentIndex: String? = null
	/**
	 * Read once, on first use, and placed in every page URL, so a language change while the
	 * activity lives is not picked up.
	 */
	private val lang by lazy { AppContainer.getInstance().getSettings().getLanguage() }
	private fun createMenuItem(appbarVB: ToolbarBinding, index: Index): ToolbarItem {
		return createItem(null, index.title) {
			// Ignore a tap on the page that is already shown
			if (currentIndex == index.value) return@createItem
			currentIndex = index.value
			webFragment?.loadUrl("https://www.parcels.example/v5/$lang/app/${index.value}")
			appbarVB.setTitle(index.title)
		}
	}

	private fun setupToolbar(appbarVB: ToolbarBinding) {
		appbarVB.toolbarInclude.toolbar.inflateOverflow(
			createMenuItem(appbarVB, Index.ABOUT),
			createMenuItem(appbarVB, Index.COPYRIGHT),
			createMenuItem(appbarVB, Index.LICENSING),
			createMenuItem(appbarVB, Index.PRIVACY),
		)
	}

	/**
	 * Returns null for a segment that matches no entry, which leaves the app-bar title empty.
	 */
	private fun findIndex(index: String?): Index? {
		return Index.values().firstOrNull { it.value == index }
	}

	private fun finishActivity(view: View?) {
		finish()
	}

	@Suppress("DEPRECATION")
	override fun finish() {
		super.finish()
		overridePendingTransition(
			android.R.anim.slide_in_left, android.R.anim.slide_out_right
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		@Suppress("DEPRECATION")
		overridePendingTransition(UserAnimRes.enter, UserAnimRes.exit)
		// Saved page first, then the deep link path, then the About page
		val initIndex = savedInstanceState?.getString("index")
			?: intent.data?.path?.replace("/", "")
			?: Index.ABOUT.value
		currentIndex = initIndex
		val bindingLocal = AppbarPageBinding.inflate(layoutInflater)
		setContentView(bindingLocal.root)
		val appbarVB = bindingLocal.appBarLayout
		val fundIndex = findIndex(initIndex)
		appbarVB.setTitle(fundIndex?.title)
		appbarVB.setOnBackClick(::finishActivity)
		setupToolbar(bindingLocal.appBarLayout)
		val fragmentTag = "wf"
		// After recreation the fragment manager restores the fragment under the tag "wf", so it is
		// reused rather than a second one being stacked; the reused fragment is not reloaded here.
		webFragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? BaseWebFragment ?: run {
			val frag = BaseWebFragment.newInstance("https://www.parcels.example/v5/$lang/app/$currentIndex")
			webFragment = frag
			supportFragmentManager.beginTransaction().add(FragmentIds.container, frag, fragmentTag).commit()
			frag
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString("index", currentIndex)
	}

}
