/*
 * Tests the Track tab's filters through four helpers that drive popups, list dialogs and started
 * screens. openFilterList taps the third toolbar slot, picks the filter item in the popup and
 * returns the recorded request. answer launches the screen of a request, lets a callback act
 * there, hands the screen's result code and intent back to the caller, then settles and lays out
 * the caller. choose taps a row of the latest list dialog, and row finds an advanced-filter row by
 * its title. The second test nests answer calls: filter list, advanced filter, then the state
 * picker inside it.
 */
package belmevo.app.ui.track.trackfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import belmevo.app.R;
import belmevo.app.index.resource.AppMenuKeys;
import belmevo.app.index.resource.CommonStrings;
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity;
import belmevo.app.ui.track.tag.TagSelectFragment;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.open;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.trackTab;
import static belmevo.app.ui.track.TrackTestSupport.withText;
import static belmevo.app.ui.user.UserTestSupport.click;

/**
 * The filters of the Track tab: the toolbar's filter lists the quick filters by what they keep and the
 * advanced filter; there the tag row picks a tag and the package-state row a state, and the confirmed state is saved
 * as the list's filter, which then keeps only the numbers in that state.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackAdvancedFilterActivityTest {
    /** Opens the toolbar's filter list on the Track tab; its screen and the request it answers. */
    private static ShadowActivity.IntentForResult openFilterList(Activity main) {
        main.findViewById(R.id.menuSlot2).performClick();
        View menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        layout(menu);
        // Clearing the recorded starts first makes the later lookup return the request that this
        // click makes, not an earlier one.
        shadowOf(main).clearNextStartedActivities();
        click(menu, AppMenuKeys.filter.getText());
        settle();
        // Robolectric returns null here if the click started nothing for a result.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Taps the row of the shown list dialog that reads {@code text}. */
    private static void choose(String text) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Only the list's attached child views are searched, so a row that was not laid out counts
        // as missing and ends in fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                // The child's index serves as both position and id, which fires the list's item
                // listener as a tap would; settle lets the handling finish before the caller
                // checks.
                list.performItemClick(list.getChildAt(i), i, i);
                settle();
                return;
            }
        }
        fail("no row reads " + text);
    }

    /** Follows the request to its screen, lets {@code action} answer it there and hands the answer back. */
    private static void answer(Activity from, ShadowActivity.IntentForResult request, Consumer<Activity> action) {
        Activity screen = open(request.intent);
        action.accept(screen);
        // The code and data come from the screen's shadow, so whatever the action set with
        // setResult reaches the caller; if nothing was set, the caller gets RESULT_CANCELED.
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
        layout(from.getWindow().getDecorView());
    }

    /** The advanced filter's row (not its section header) titled {@code title}. */
    private static View row(Activity filter, String title) {
        ArrayList<View> found = new ArrayList<>();
        filter.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // The text also matches the section header with the same title; only the view with id
            // titleView belongs to a row, and its parent holds the tappable row.
            if (view.getId() == R.id.titleView) {
                return ((View) view.getParent()).findViewById(R.id.row);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theFilterListSaysWhatEachFilterKeepsAndOpensTheAdvancedFilter() {
        store("RB123456785CN");
        Activity main = trackTab();
        List<String> labels = new ArrayList<>();
        // The labels are read from the dialog shown on the opened screen before choose taps the
        // last of them.
        answer(main, openFilterList(main), screen -> {
            ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            for (int i = 0; i < rows.getChildCount(); i++) {
                labels.add(((TextView) rows.getChildAt(i)).getText().toString());
            }
            choose("Advanced filter");
        });
        assertEquals(Arrays.asList("All tracking numbers", "Unread updates", "Unread updates in the last 24 hours",
                "Unread updates in the last 3 days", "Advanced filter"), labels);
        // Choosing Advanced filter makes the main screen start the advanced filter for a result,
        // identified here by its component class.
        assertEquals(TrackAdvancedFilterActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theConfirmedStateFiltersTheList() throws Exception {
        stubserver.StubServer.startForApp();
        store("RB123456785CN", "LX000111222GB");
        Activity main = trackTab();
        // The first answer passes the list's pick back to main, which then starts the advanced
        // filter; the next request, answered below, is that screen.
        answer(main, openFilterList(main), screen -> choose("Advanced filter"));
        answer(main, shadowOf(main).getNextStartedActivityForResult(), filter -> {
            shadowOf(filter).clearNextStartedActivities();
            row(filter, "Tag").performClick();
            settle();
            // The Tag row starts a host screen that names TagSelectFragment in its CLASS_NAME
            // extra; the request is only checked, not answered, so no tag is picked.
            assertEquals(TagSelectFragment.class.getName(),
                    shadowOf(filter).getNextStartedActivityForResult().intent.getStringExtra("CLASS_NAME"));
            row(filter, "Package state").performClick();
            settle();
            // The state picker is answered inside the filter screen: Delivered is chosen there,
            // and its result comes back to the filter screen, which then shows that state.
            answer(filter, shadowOf(filter).getNextStartedActivityForResult(), picker -> choose("Delivered"));
            assertNotNull(withText(filter.getWindow().getDecorView(), "Delivered"));
            click(filter.getWindow().getDecorView(), CommonStrings.confirm.get());
            // Confirm finishes the filter screen; the outer answer then hands the saved state back
            // to main.
            assertTrue(filter.isFinishing());
        });
        View list = main.getWindow().getDecorView();
        assertNotNull(withText(list, "RB123456785CN"));
        // With Delivered as the list's filter, the first number stays and the second is gone.
        assertNull(withText(list, "LX000111222GB"));
    }
}
