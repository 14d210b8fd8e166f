/*
 * Drives the donate activity through one whole payment round. It checks that the view link
 * resolves to the activity and that the first page loads. A pay link caught by the web fragment
 * starts the payment screen, and that screen's result comes back as if it had run. The result
 * opens a message screen, and the answer from it, or a later paid result, sets the next page the
 * web view loads.
 */
package belmevo.app.ui.donate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import belmevo.app.ui.user.pay.PayActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.web.WebViewArguments;

/**
 * The donate page from its links; a payment link pays through the payment screen (unpaid here),
 * whose answer is shown, and a confirmed answer loads the follow-up page; a paid answer thanks.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {
    @Test
    public void donationPaysAndAnswers() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://donate.shipments.example/"));
        // The package manager resolves the view intent from the manifest, so this fails if the
        // link's filter points elsewhere.
        assertEquals(DonateActivity.class.getName(), ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class, link).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The web fragment is taken as the first fragment the activity holds; the cast fails if
        // another fragment is added before it.
        DonateActivity.DonateWebFragment page = (DonateActivity.DonateWebFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("https://donate.example/en/index?platform=android&version=v2", shadowOf(page.getWebView()).getLastLoadedUrl());

        // Calls the override hook directly with a pay-scheme URL, as the web view would; the
        // fragment answers by starting an activity instead of loading it.
        page.shouldOverrideUrl(page.getWebView(), "example://pay/create?sku=donate.small&price=3.0&currency=2&providerType=5&platform=2");
        Intent pay = shadow.getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(pay, 0).activityInfo.name);
        // The payment screen is built from a copy of the started intent, and whatever result
        // intent it sets is handed back to the donate activity unchanged.
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, new Intent(pay)).setup().get();
        shadow.receiveResult(pay, Activity.RESULT_OK, shadowOf(payActivity).getResultIntent());
        // onResume runs before the next started activity is read, and the message screen is
        // expected to have been started by then.
        activity.onResume();
        Intent message = shadow.getNextStartedActivity();
        // The message screen is the generic fragment host, and the class-name extra names the web
        // arguments it shows.
        assertEquals(WebViewArguments.class.getName(), message.getStringExtra(YQFragmentActivity.CLASS_NAME));
        // An answer with ACTION_TYPE 1 from the message screen makes the page switch to the
        // nevermind address.
        shadow.receiveResult(message, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 1));
        assertEquals("https://donate.example/en/nevermind", shadowOf(page.getWebView()).getLastLoadedUrl());

        // a cancelled payment without an answer is ignored; a paid one thanks
        shadow.receiveResult(pay, Activity.RESULT_CANCELED, null);
        // A successful result with code 0 goes straight to the thanks page, with no message screen
        // in between.
        shadow.receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("code", 0));
        assertEquals("https://donate.example/en/thanks", shadowOf(page.getWebView()).getLastLoadedUrl());
    }
}
