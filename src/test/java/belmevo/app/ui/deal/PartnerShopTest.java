package belmevo.app.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.uikit.activityandfragment.partner.BasePartnerActivity;

/** The partner shop link opens the page at its start page with the campaign, and the page hands sign-in to the app. */
@RunWith(RobolectricTestRunner.class)
public class PartnerShopTest {
    @Test
    public void shopOpensWithCampaignAndSignInComesBack() throws Exception {
        // the link the user centre sends opens the shop page, and only it
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://deals.parcelapp.example/partner?utm_campaign=User_Main"));
        List<ResolveInfo> pages = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(open, 0);
        assertEquals(1, pages.size());
        open.setClassName(pages.get(0).activityInfo.packageName, pages.get(0).activityInfo.name);
        BasePartnerActivity<?> activity = (BasePartnerActivity<?>) Robolectric.buildActivity(
                Class.forName(pages.get(0).activityInfo.name).asSubclass(Activity.class), open).setup().get();
        DealTestSupport.idle();
        // each bottom-bar button shows its word
        assertTrue(DealTestSupport.texts(activity.getWindow().getDecorView()).containsAll(List.of("Back", "Forward", "Shop", "Account", "Cart", "More")));
        WebView web = activity.getWebView();
        Uri start = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("User_Main", start.getQueryParameter("utm_campaign"));
        assertEquals("app", start.getQueryParameter("utm_medium"));

        // a sign-in redirect in the shop goes to the app's sign-in, for a result
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://user.parcel-portal.example/oauth?client=shop&state=1"));
        DealTestSupport.idle();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("client=shop&state=1", signIn.getData().getEncodedQuery());

        // the signed-in page the app answers with is loaded
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("AUTHORIZE_URL", "https://shop.example/account"));
        DealTestSupport.idle();
        assertEquals("https://shop.example/account", shadowOf(web).getLastLoadedUrl());
    }
}
