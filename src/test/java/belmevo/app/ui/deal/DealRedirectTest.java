/*
 * Opens DealsGoToLinkDialogActivity with VIEW links and checks three cases; every case ends with
 * the page finishing. With a coupon code, the code is copied to the clipboard and the merchant
 * link opens only after a delay. Without a code, the link opens at once, and without an id nothing
 * opens.
 */
package belmevo.app.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.fundamental.Tools.NavigationArgs;
import belmevo.app.ui.deal.page.gotolink.DealsGoToLinkDialogActivity;

/** A deal's redirect page shows and copies its coupon code, then opens the merchant link and closes. */
@RunWith(RobolectricTestRunner.class)
public class DealRedirectTest {
    /**
     * Wraps the link in an ACTION_VIEW intent and runs the activity through setup.
     */
    private static DealsGoToLinkDialogActivity open(String link) {
        return Robolectric.buildActivity(DealsGoToLinkDialogActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /** The merchant link among the screens the page started (closing the app's last page also opens its home). */
    private static Uri merchantLink(DealsGoToLinkDialogActivity activity) {
        // Each getNextStartedActivity call removes one started intent, so the loop drains them
        // until null and returns the first https VIEW link.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction()) && "https".equals(started.getData().getScheme())) {
                return started.getData();
            }
        }
        return null;
    }

    @Test
    public void couponCodeIsCopiedThenTheMerchantLinkOpens() {
        // Arguments are id, list tag and code; the id and list tag come back below as the link's
        // "id" and "lt" parameters.
        DealsGoToLinkDialogActivity activity = open(NavigationArgs.build("L1", "Summer|SearchResult_List", "SAVE10"));
        DealTestSupport.idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SAVE10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Nothing has started yet, because the link waits while the code is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving the looper clock on by 2 s lets the delayed open run, so the delay is more than
        // the 20 ms of idle above but no more than 2 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Uri link = merchantLink(activity);
        assertEquals("L1", link.getQueryParameter("id"));
        assertEquals("Summer|SearchResult_List", link.getQueryParameter("lt"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutCodeTheLinkOpensAtOnceAndWithoutIdNothingOpens() {
        // A null list tag and a null code: with no code to show, the link opens during the first
        // idle.
        DealsGoToLinkDialogActivity activity = open(NavigationArgs.build("P2", null, null));
        DealTestSupport.idle();
        assertEquals("P2", merchantLink(activity).getQueryParameter("id"));
        assertTrue(activity.isFinishing());

        // A raw link with only "lt" and no id.
        DealsGoToLinkDialogActivity noId = open("belmevo://dealredirect?lt=x");
        DealTestSupport.idle();
        // No https link is started, yet the page still finishes.
        assertNull(merchantLink(noId));
        assertTrue(noId.isFinishing());
    }
}
