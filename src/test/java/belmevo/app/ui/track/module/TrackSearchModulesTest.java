/*
 * Checks the track modules of the search page. One test opens the search activity directly with a
 * text extra and checks which stored numbers are listed. The other reaches search from the Track
 * tab's first toolbar slot, types a number that is not stored and checks that it is offered for
 * adding. Both seed the store first and lay out the decor view before looking for text in it.
 */
package belmevo.app.ui.track.module;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import belmevo.app.R;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.open;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.trackTab;
import static belmevo.app.ui.track.TrackTestSupport.withText;

/**
 * The track modules of the shared search page, registered when the app starts: a query lists the stored
 * numbers that match it; a number not in the list is offered for adding.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackSearchModulesTest {
    @Test
    public void aQueryListsTheMatchingNumbers() {
        store("RB123456785CN", "LX000111222GB");
        // The text extra is the query the page starts with; "RB123" is a prefix of the first
        // stored number only, so the second must be absent.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), YQSearchActivity.class).putExtra("text", "RB123");
        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        layout(root);
        assertNotNull(withText(root, "RB123456785CN"));
        assertNull(withText(root, "LX000111222GB"));
    }

    @Test
    public void aNumberNotInTheListIsOfferedForAdding() {
        store("RB123456785CN");
        // trackTab gives the main screen on the Track tab; the started search page is only
        // recorded by Robolectric, so open turns the recorded intent into a running activity.
        Activity main = trackTab();
        main.findViewById(R.id.menuSlot0).performClick();
        settle();
        Activity search = open(shadowOf(main).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.searchInput)).setText("UA555666777US");
        // the typed query is searched after a pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        layout(search.getWindow().getDecorView());
        // The offer names the typed number itself, so the text checked is built from the query.
        assertNotNull(withText(search.getWindow().getDecorView(), "UA555666777US is not in your list yet."));
    }
}
