/*
 * Exercises BasePartnerActivity through a minimal subclass. TestViewModel sets uid to HOME before
 * the base handles the intent; TestBinder adds one extra cookie and no interceptors, toolbar or
 * bottom view; TestPartnerActivity wires the two together. The tests check the first load, back
 * navigation through the WebView history, loading on a ui event, and cookie sync from CookieStore
 * into the WebView's CookieManager. Both cookie jars outlive a single activity, so they are
 * emptied after each test.
 */
package belmevo.app.uikit.activityandfragment.partner

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.CookieManager
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import android.webkit.WebView
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel
import belmevo.app.uikit.activityandfragment.partner.webcookies.PartnerWebBinder
import belmevo.app.uikit.utils.navigation.NavigationEvent2
import belmevo.app.uikit.widget.web.UrlInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpCookie
import java.net.URI

/** J18 through a minimal partner page. */
@RunWith(RobolectricTestRunner::class)
class BasePartnerActivityTest {
    class TestViewModel : BasePartnerViewModel() {
        /**
         * uid is set before super runs, so the base sees HOME as the page to load.
         */
        override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?): Boolean {
            uid = HOME
            return super.handleIntent(savedInstanceState, intent)
        }
    }

    class TestBinder : PartnerWebBinder<TestViewModel>() {
        /**
         * Keyed by domain; getCookie later returns only the name=value pair, without the path
         * attribute.
         */
        override fun getExtraCookies() = mapOf(".shop.example" to "ch=app; path=/")
        override fun createItems(viewModel: TestViewModel, content: ViewDataBinding) = emptyList<UrlInterceptor>()
        override fun bindToolbar(viewModel: TestViewModel, toolbar: ViewStubProxy, webView: WebView) {}
        override fun bindBottomView(viewModel: TestViewModel, bottomView: ViewStubProxy, webView: WebView) {}
    }

    class TestPartnerActivity : BasePartnerActivity<TestViewModel>() {
        override fun getBinder() = TestBinder()
        override fun createViewModel() = TestViewModel()
        override fun handleNavigation(navigation: SingleUIEvent<NavigationEvent2>) {}
    }

    private fun open(): TestPartnerActivity {
        val activity = Robolectric.buildActivity(TestPartnerActivity::class.java).setup().get()
        // setup alone leaves posted work pending; idling runs it so the page has been loaded.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @After
    fun clearCookies() {
        // Both jars are emptied, so a cookie left by one test cannot satisfy another test's
        // assertion.
        CookieStore.install().cookieStore.removeAll()
        CookieManager.getInstance().removeAllCookies(null)
    }

    @Test
    fun loadsTheUidUrlOnce() {
        val activity = open()
        assertEquals(HOME, shadowOf(activity.getWebView()).lastLoadedUrl)
        // uid is expected to be cleared once its page is loaded, which is what "once" in the test
        // name checks.
        assertNull(activity.viewModel.uid)
    }

    @Test
    fun backWalksTheHistoryFirst() {
        val activity = open()
        // The shadow web view keeps a history only of the entries pushed to it.
        shadowOf(activity.webView).pushEntryToHistory(HOME)
        shadowOf(activity.webView).pushEntryToHistory("https://shop.example/cart")
        // The first back press must call goBack exactly once and keep the activity; the second
        // must finish it.
        activity.onBackPressed()
        assertEquals(1, shadowOf(activity.webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun uiEventLoadsItsUrl() {
        val activity = open()
        // The event's URL is acted on through the main looper, which is idled before lastLoadedUrl
        // is read.
        activity.viewModel.uiEvent.send("https://shop.example/orders")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://shop.example/orders", shadowOf(activity.webView).lastLoadedUrl)
    }

    @Test
    fun syncsTheUidCookieAndClearsAStaleJar() {
        // The WebView jar starts with a stale uid and the app jar holds uid 42; after opening,
        // only the app's value must remain, and the binder's extra cookie must appear as well.
        CookieManager.getInstance().setCookie(".parcel-portal.example", "uid=old; path=/")
        CookieStore.install().cookieStore.add(URI("https://parcel-portal.example/"),
            HttpCookie("uid", "42").apply { domain = ".parcel-portal.example"; path = "/"; version = 0 })
        open()
        assertEquals("uid=42", CookieManager.getInstance().getCookie(".parcel-portal.example"))
        assertEquals("ch=app", CookieManager.getInstance().getCookie(".shop.example"))
    }

    companion object {
        /**
         * The page every test loads first, set by TestViewModel.
         */
        const val HOME = "https://shop.example/home"
    }
}
