/*
 * Drives the shared search and search-result pages against a StubServer started once for the
 * class, and checks what the deal modules add to them. On the search page these are hot tags and
 * history; on the results page they are a listings preview, a web-search row, and paged
 * recommendations, along with the screens each one opens. DealDependencies is reached through
 * getInstance, so its preferences and tags can carry over between tests; the tests therefore seed
 * them and reload the tags themselves. Content arrives asynchronously, so most checks poll through
 * DealTestSupport.await.
 */
package belmevo.app.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.ui.deal.page.petal.PetalSearchActivity;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import stubserver.StubServer;

/** The deal modules, registered at start, show on the shared search and results pages. */
@RunWith(RobolectricTestRunner.class)
public class DealModulesTest {
    /**
     * Static so that the class-level setup and teardown and every test share one server.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for all tests in the class; stopServer shuts it down after the last one.
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchPageShowsHotTagsAndHistory() throws Exception {
        // reloadHotKeywords returns false if no tags arrive within its wait, which fails here
        // rather than later as a missing "phone case".
        assertTrue(DealTestSupport.reloadHotKeywords());
        // Puts "garden" in the search history, so the page shows it alongside the server's tag.
        DealDependencies.getInstance().getPreferences().record("garden");
        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class, new Intent().putExtra("text", "")).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(DealTestSupport.await(() -> DealTestSupport.texts(root).containsAll(List.of("phone case", "garden"))));
    }

    @Test
    public void resultsPageShowsPreviewWebSuggestionsAndRecommendations() throws Exception {
        // Set before the main activity is built, so the country is in place when the pages start.
        DealDependencies.getInstance().getPreferences().putString("country", "GB");
        // from the main screen's Track tab: its search, then a query
        YQMainActivity main = Robolectric.buildActivity(YQMainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("belmevo://m.parcels.example/")).setClass(ApplicationProvider.getApplicationContext(), YQMainActivity.class)).setup().get();
        // a layout pass makes the pager's first page, the Track tab, as StartApp's screenshots do
        main.findViewById(R.id.viewPager).requestLayout();
        // Lets the requested layout run, which creates the Track page holding menuSlot0.
        DealTestSupport.idle();
        // The search page is then built from the intent this click started, so the test follows
        // the app's own navigation rather than a hand-made intent.
        main.findViewById(R.id.menuSlot0).performClick();
        YQSearchActivity search = Robolectric.buildActivity(YQSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("shoes");
        // The keyboard's search action submits "shoes"; the results page is built from the intent
        // that action started.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        YQSearchResultActivity activity = Robolectric.buildActivity(YQSearchResultActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = DealTestSupport.recyclerView(root);
        assertTrue(DealTestSupport.await(() -> DealTestSupport.texts(root).contains("Summer shoes sale: 30% off")));
        // scrollTo returns false until a web-suggestion row exists, so await keeps retrying; the
        // row has to be scrolled into view before its label is laid out and found.
        assertTrue(DealTestSupport.await(() -> DealTestSupport.scrollTo(list, DealBindingIds.petalSuggestions)
                && DealTestSupport.texts(root).contains("Powered by Petal Search")));
        // The clickable web-search row is the view with id text in the same parent as the label.
        View webSearch = ((View) DealTestSupport.find(root, "Powered by Petal Search").getParent()).findViewById(belmevo.app.R.id.text);
        webSearch.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The web row opens PetalSearchActivity and passes the typed query as "query".
        assertEquals(PetalSearchActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("shoes", web.getStringExtra("query"));
        // the recommendations: their title, then a row per product
        boolean recommended = DealTestSupport.await(() -> DealTestSupport.scrollTo(list, DealBindingIds.recommendProduct, true)
                && DealTestSupport.texts(root).contains("More To Love"));
        // With rowBefore set, scrollTo stops one row above the first product so the title above it
        // is on screen. On failure, the message lists the row types.
        assertTrue(DealTestSupport.rowTypes(list), recommended);
        // other modules' rows (the track modules) may come first: scroll until the listings preview's "more" shows
        String more = null;
        // Scrolls to each position in turn and idles so that row is bound, stopping at the first
        // "more" link or at the end of the list.
        for (int i = 0; i < list.getAdapter().getItemCount() && more == null; i++) {
            list.scrollToPosition(i);
            DealTestSupport.idle();
            more = DealTestSupport.texts(root).stream().filter(t -> t.endsWith(">>")).findFirst().orElse(null);
        }

        // the listings preview's head counts its results; its "more" opens the deal results on the listings tab
        assertNotNull(more);
        // The label in the same parent as "more" must read "Results " followed by digits, such as
        // "Results 12".
        String count = ((TextView) ((View) DealTestSupport.find(root, more).getParent()).findViewById(R.id.label)).getText().toString();
        assertTrue(count, count.matches("Results \\d+"));
        DealTestSupport.find(root, more).performClick();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("shoes", results.getStringExtra("text"));
        // The "more" link opens the deal results with type 2, the value the listings-tab test in
        // DealSearchResultTest also passes.
        assertEquals(2, results.getIntExtra("type", 0));
    }

    @Test
    public void resultsPageLoadsTheNextRecommendationsAtItsEnd() throws Exception {
        // Opened directly with only the query, without going through the main screen.
        YQSearchResultActivity activity = Robolectric.buildActivity(YQSearchResultActivity.class,
                new Intent().putExtra("text", "shoes")).setup().get();
        RecyclerView list = DealTestSupport.recyclerView(activity.getWindow().getDecorView());
        // The first page gives 20 recommendation rows.
        assertTrue(DealTestSupport.await(() -> recommended(list) == 20));
        // the user scrolls to the end: the next page of recommendations (the last 5 of 25) follows
        assertTrue(DealTestSupport.rowTypes(list), DealTestSupport.await(() -> {
            // A large scroll on each retry reaches the list's end; the next page then adds 5 rows,
            // for 25 in total.
            list.scrollBy(0, 100000);
            return recommended(list) == 25;
        }));
    }

    @Test
    public void resultsPageWithoutAQueryCloses() {
        // With no "text" extra, the page finishes during setup.
        YQSearchResultActivity activity = Robolectric.buildActivity(YQSearchResultActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }

    /**
     * Counts adapter rows, not visible views, so rows scrolled off screen still count toward the
     * 20 and 25 above.
     */
    private static int recommended(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            count += list.getAdapter().getItemViewType(i) == DealBindingIds.recommendProduct ? 1 : 0;
        }
        return count;
    }
}
