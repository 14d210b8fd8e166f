package belmevo.app.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.uikit.activityandfragment.partner.BasePartnerActivity;

/** Job 6: the partner shop page opens its start page with the campaign, and hands sign-in to the app. */
@RunWith(RobolectricTestRunner.class)
public class PartnerShopTest {
    @Test
    public void shopOpensWithCampaignAndSignInComesBack() throws Exception {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://deals.parcels.example/partner?utm_campaign=User_Main"))
                .setClassName("belmevo.app", "belmevo.app.ui.deal.page.lightinthebox.DealsLITBWebActivity");
        BasePartnerActivity<?> activity = (BasePartnerActivity<?>) Robolectric.buildActivity(
                Class.forName("belmevo.app.ui.deal.page.lightinthebox.DealsLITBWebActivity").asSubclass(Activity.class), open).setup().get();
        DealTestSupport.idle();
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
