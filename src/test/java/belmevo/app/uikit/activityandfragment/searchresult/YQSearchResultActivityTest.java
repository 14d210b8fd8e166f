/*
 * Robolectric tests of the results page with the two test modules from SearchTestModules. Each
 * test opens YQSearchResultActivity with a query in the "text" extra and idles the main looper for
 * 100 ms. It then checks what each test view model recorded, along with the title, the list and
 * the starts made by the toolbar, the menu and scrolling. assertOpensSearch takes the next started
 * intent, checks that it targets the search page with the expected text, and checks that this page
 * is finishing.
 */
package belmevo.app.uikit.activityandfragment.searchresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import belmevo.app.R;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.uikit.activityandfragment.search.SearchTestModules;
import belmevo.app.uikit.activityandfragment.search.SearchTestModules.TestModuleViewModel;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;

@RunWith(RobolectricTestRunner.class)
public class YQSearchResultActivityTest {
    @Before
    public void registerModules() {
        ModuleConfiguration.load(SearchTestModules.class.getName());
    }

    private static YQSearchResultActivity open(String query) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), YQSearchResultActivity.class)
                .putExtra("text", query);
        // setup() runs create, start, resume and visible before the looper is idled, so the
        // modules have the query by the time open returns.
        YQSearchResultActivity activity = Robolectric.buildActivity(YQSearchResultActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static TestModuleViewModel module(YQSearchResultActivity activity, int index) {
        // Indexes 0 and 1 select the two test view models, whatever app modules come before them
        // in the list.
        return SearchTestModules.find(activity.getViewModel().modules, index);
    }

    private static void assertOpensSearch(YQSearchResultActivity activity, String query) {
        // Each call removes the intent it reads, so consecutive checks see separate starts.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(YQSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(query, search.getStringExtra("text"));
        assertTrue(activity.isFinishing());
    }

    /** J17: every module's results for the query; the toolbar reopens the search with it. */
    @Test
    public void resultsAndToolbarTap() {
        YQSearchResultActivity activity = open("abc");
        assertEquals(Collections.singletonList("abc"), module(activity, 0).queries);
        // Both test modules get the opening query exactly once, and neither gets a second dispatch
        // within the 100 ms idle.
        assertEquals(Collections.singletonList("abc"), module(activity, 1).queries);
        // the test modules' 60 rows, after the rows of the app's own registered modules
        assertTrue(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 60);
        assertEquals("abc", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // A tap on the toolbar itself, not on a menu item, reopens the search with the current
        // query.
        activity.findViewById(R.id.toolbar).performClick();
        assertOpensSearch(activity, "abc");
    }

    /** J17: the menu item reopens the search empty. */
    @Test
    public void menuItemOpensEmptySearch() {
        YQSearchResultActivity activity = open("abc");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The action view of the first menu item is clicked: the search it opens carries an empty
        // text extra instead of the query.
        toolbar.getMenu().getItem(0).getActionView().performClick();
        assertOpensSearch(activity, "");
    }

    /** J17 and the load-more rule: only reaching the end loads more, on every module, once per scroll. */
    @Test
    public void scrollingToTheEndLoadsMore() {
        YQSearchResultActivity activity = open("abc");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A short scroll that stays far from the end of 60 or more rows, so no module may load
        // more.
        list.scrollBy(0, 50);
        idle();
        assertEquals(0, module(activity, 0).loadMoreCount);

        // An overshoot that clamps at the end: one such scroll must give exactly one loadMore on
        // each test module.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(1, module(activity, 0).loadMoreCount);
        assertEquals(1, module(activity, 1).loadMoreCount);
    }
}
