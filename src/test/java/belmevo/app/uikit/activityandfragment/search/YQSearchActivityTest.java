/*
 * Robolectric tests of the search page with the SearchTestModules factories registered. Each test
 * opens YQSearchActivity from an intent and steps the paused main looper with idle. The tests then
 * check the query sequence recorded by the test view model, the input and empty-state views, and
 * the intents the page starts. open always idles at zero after setup, so work posted during
 * creation has run but the typing debounce is still pending. The debounce and what clear and IME
 * search dispatch are therefore checked against explicit time steps.
 */
package belmevo.app.uikit.activityandfragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import belmevo.app.R;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.uikit.activityandfragment.search.SearchTestModules.TestModuleViewModel;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;

@RunWith(RobolectricTestRunner.class)
public class YQSearchActivityTest {
    @Before
    public void registerModules() {
        // This runs before each test so the factories are registered before any activity reads its
        // modules.
        ModuleConfiguration.load(SearchTestModules.class.getName());
        // the app's deal modules show hot tags and history for an empty query; the deal services live per
        // process, so an earlier test may have filled them
        DealDependencies.getInstance().getBusinessLayer().setHotKeywords(Collections.emptyList());
        DealDependencies.getInstance().getPreferences().clear();
    }

    private static YQSearchActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so views and
        // modules exist when it returns.
        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class, intent).setup().get();
        idle(Duration.ZERO);
        return activity;
    }

    private static void idle(Duration duration) {
        // Advances the paused main looper's clock by duration and runs every task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static TestModuleViewModel module(YQSearchActivity activity) {
        // The search page registers a single test factory, so index 0 is its only test view model.
        return SearchTestModules.find(activity.getViewModel().modules, 0);
    }

    /** J16: query from the intent, typing after the debounce, IME search, clear, back, empty state. */
    @Test
    public void searchPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://search?text=abc"));
        intent.setClass(ApplicationProvider.getApplicationContext(), YQSearchActivity.class);
        YQSearchActivity activity = open(intent);
        EditText input = activity.findViewById(R.id.searchInput);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("abc", input.getText().toString());
        // The only idle so far was at zero, so a query taken from the intent is dispatched without
        // waiting out the debounce.
        assertEquals(Collections.singletonList("abc"), module(activity).queries);
        // the test module's 30 rows, besides the rows of the app's own modules for this query
        assertTrue(list.getAdapter().getItemCount() >= 30);

        input.setText("abcd");
        // Exactly the 500 ms debounce window, so the typed "abcd" arrives once.
        idle(Duration.ofMillis(500));
        assertEquals(Arrays.asList("abc", "abcd"), module(activity).queries);

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // getNextStartedActivity removes the intent it returns, so later checks only see newer
        // starts.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(YQSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("abcd", results.getStringExtra("text"));

        activity.findViewById(R.id.clear).performClick();
        idle(Duration.ZERO);
        assertEquals("", input.getText().toString());
        // Clearing dispatches "" at zero delay, unlike typing, which waits for the debounce.
        assertEquals(Arrays.asList("abc", "abcd", ""), module(activity).queries);
        TextView empty = activity.findViewById(R.id.emptyMessage);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The expected text is read from the app preference rather than written as a fixed string.
        assertEquals(AppPreferences.emptyMessage.get(), empty.getText().toString());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The extra "text" fills the query too; with no query the empty state shows at once. */
    @Test
    public void queryFromExtraAndEmptyQuery() {
        // This intent has no URI, so it shows that the extra alone fills the input.
        Intent intent = new Intent().putExtra("text", "xyz");
        YQSearchActivity activity = open(intent.setClass(
                ApplicationProvider.getApplicationContext(), YQSearchActivity.class));
        assertEquals("xyz", ((EditText) activity.findViewById(R.id.searchInput)).getText().toString());

        // This intent has neither a URI nor an extra: the module gets a single empty query on
        // opening, and the empty message shows straight away.
        YQSearchActivity empty = open(new Intent(activity, YQSearchActivity.class));
        assertEquals(Collections.singletonList(""), module(empty).queries);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyMessage).getVisibility());
        assertNotNull(((EditText) empty.findViewById(R.id.searchInput)).getHint());
    }

    /** A screen a module starts for a result (from the page's module host) answers to the module. */
    @Test
    public void modulesGetResults() {
        YQSearchActivity activity = open(new Intent(
                ApplicationProvider.getApplicationContext(), YQSearchActivity.class));
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag("ModuleHostFragment");
        Intent request = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://confirm"));
        // The request is started from the host fragment, not from the activity, and the module
        // should still see the original code 20002.
        host.startActivityForResult(request, 20002);
        // receiveResult answers the intent recorded as started, as if that screen had returned
        // RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(20002, module(activity).resultRequestCode);
    }

    /** Typing dispatches once, 500 ms after the last change, not before. */
    @Test
    public void typingIsDebounced() {
        YQSearchActivity activity = open(new Intent(
                ApplicationProvider.getApplicationContext(), YQSearchActivity.class));
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("a");
        idle(Duration.ofMillis(300));
        // Timeline: "a" at 0 ms and "ab" at 300 ms restart the window, so it ends at 800 ms. At
        // 799 ms only the opening empty query has arrived; at 800 ms "ab" arrives and "a" never
        // does.
        input.setText("ab");
        idle(Duration.ofMillis(499));
        assertEquals(Collections.singletonList(""), module(activity).queries);
        idle(Duration.ofMillis(1));
        assertEquals(Arrays.asList("", "ab"), module(activity).queries);
    }
}
