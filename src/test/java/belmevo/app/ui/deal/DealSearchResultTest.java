/*
 * Opens DealSearchResultActivity on the class's StubServer and checks several things. The query is
 * shown and recorded in history, and the first tab loads listings whose row opens a dealredirect
 * link. The second tab loads products, and the toolbar reopens the input with the query. A
 * separate test checks that an empty query only closes the page.
 */
package belmevo.app.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.ui.deal.page.searchinput.DealSearchInputActivity;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import stubserver.StubServer;

/** The deal results page shows the listings and products tabs, and records the query. */
@RunWith(RobolectricTestRunner.class)
public class DealSearchResultTest {
    /**
     * Started once for all tests in the class and stopped after them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void resultsShowBothTabsAndOpenADeal() throws Exception {
        // Type 2 with the query "shoes", as the listings preview's "more" link sends them.
        DealSearchResultActivity activity = Robolectric.buildActivity(DealSearchResultActivity.class,
                new Intent().putExtra("text", "shoes").putExtra("type", 2)).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(DealTestSupport.texts(root).contains("shoes"));
        // Opening the page records the query, and it is expected first in the history list.
        assertEquals("shoes", DealDependencies.getInstance().getPreferences().getAll().get(0));

        // the coupons tab (type 2) loads the listings of the query
        ViewPager pager = root.findViewById(belmevo.app.R.id.viewPager);
        // With type 2 the pager still starts on its first page, the listings.
        assertEquals(0, pager.getCurrentItem());
        // Waits until the first page's view shows the listing from the server.
        assertTrue(DealTestSupport.await(() -> DealTestSupport.texts(pager.getChildAt(0)).contains("Summer shoes sale: 30% off")));
        ((View) DealTestSupport.find(pager.getChildAt(0), "Summer shoes sale: 30% off").getParent().getParent()).performClick();
        // Runs the click's queued work before the started intent is read.
        DealTestSupport.idle();
        Intent redirect = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        // The deal opens through a dealredirect link, the page DealRedirectTest covers.
        assertEquals("dealredirect", Uri.parse(redirect.getDataString()).getHost());

        // the products tab loads the products
        pager.setCurrentItem(1);
        // Switching to the second page loads the products.
        assertTrue(DealTestSupport.await(() -> DealTestSupport.texts(root).contains("Trail running shoes")));

        // the toolbar opens the input again with the query
        root.findViewById(belmevo.app.R.id.toolbar).performClick();
        Intent input = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealSearchInputActivity.class.getName(), input.getComponent().getClassName());
        // The input is reopened with the current query, so the user can edit it.
        assertEquals("shoes", input.getStringExtra("text"));
    }

    @Test
    public void emptyQueryClosesThePage() {
        // With no query the page finishes during setup.
        DealSearchResultActivity activity = Robolectric.buildActivity(DealSearchResultActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
        // An empty query is not added to history.
        assertFalse(DealDependencies.getInstance().getPreferences().getAll().contains(""));
    }
}
