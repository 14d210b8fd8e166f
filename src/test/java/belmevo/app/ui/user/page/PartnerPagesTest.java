/*
 * Tests two partner web activities. For the shop page it reads the WebView's last loaded URL after
 * start and again after the order button. It then calls a DHLWebPlugin directly to show how URLs
 * are routed: a payment link starts another activity, and an OAuth link starts the consent page.
 * The result of that consent page brings back an AUTHORIZE_URL for the WebView to load. The
 * shipping-site page is only checked for an https start page and for back and forward buttons that
 * can be tapped.
 */
package belmevo.app.ui.user.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import belmevo.app.R;
import belmevo.app.ui.user.authorize.UserAuthorizeActivity;
import belmevo.app.ui.user.page.dhl.DHLWebActivity;
import belmevo.app.ui.user.page.dhl.binding.DHLUrl;
import belmevo.app.ui.user.page.dhl.binding.DHLWebPlugin;
import belmevo.app.ui.user.page.postpony.PostPonyWebActivity;

/**
 * The two partner web pages: their start page, toolbar and bottom bar, a payment link opens
 * outside, the sign-in hand-off opens the consent page and loads the authorize URL it gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerPagesTest {
    @Test
    public void shopPageHandsSignInToTheConsentPage() {
        DHLWebActivity activity = Robolectric.buildActivity(DHLWebActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        WebView web = activity.getWebView();
        assertEquals(DHLUrl.HOME.b(), shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.order).performClick();
        assertEquals(DHLUrl.ORDER.b(), shadowOf(web).getLastLoadedUrl());

        // A second plugin is built from the data binding of the order button's parent and the
        // activity's view model, so handleUrl can be called without a page navigation.
        DHLWebPlugin plugin = new DHLWebPlugin(androidx.databinding.DataBindingUtil.getBinding((android.view.View) activity.findViewById(R.id.order).getParent()),
                activity.getViewModel());
        // A pay link under the home URL is reported as handled and opened outside, with that URL
        // as the data of the started intent.
        assertTrue(plugin.handleUrl(web, DHLUrl.HOME.b() + "pay?order=1").handled);
        assertEquals(DHLUrl.HOME.b() + "pay?order=1", shadow.getNextStartedActivity().getDataString());

        // The return value is not checked here; the started intent is, and it must resolve to the
        // consent activity.
        plugin.handleUrl(web, "https://account.partner-a.example/en/oauth?client_id=Shop&redirect_uri=x&scope=tracks");
        Intent consent = shadow.getNextStartedActivity();
        assertEquals(UserAuthorizeActivity.class.getName(), ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(consent, 0).activityInfo.name);
        // Hands the activity a consent result as if the page had finished; the AUTHORIZE_URL in it
        // is then loaded.
        shadow.receiveResult(consent, Activity.RESULT_OK, new Intent().putExtra("AUTHORIZE_URL", DHLUrl.USER_CENTER.b()));
        assertEquals(DHLUrl.USER_CENTER.b(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shippingSitePageOpensWithItsBars() {
        PostPonyWebActivity activity = Robolectric.buildActivity(PostPonyWebActivity.class).setup().get();
        assertTrue(shadowOf(activity.getWebView()).getLastLoadedUrl().startsWith("https://"));
        // No assertions follow: the taps only have to run without throwing.
        activity.findViewById(R.id.back).performClick();
        activity.findViewById(R.id.forward).performClick();
    }
}
