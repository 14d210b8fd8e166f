/*
 * Tests the Track tab. The first test hosts the fragment on its own, created through its public
 * no-argument constructor. It checks the listed numbers and their queried carrier and latest
 * event, and that an update and a delete made through the same TrackingDAL show after settle and a
 * new layout. The other two tests reach the tab through trackTab: one opens a row's menu and
 * checks the archive notice dialog. The other checks, with three numbers, that the donate strip
 * stays short, opens the donate page and hides after its close button is tapped.
 */
package belmevo.app.ui.track.trackmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.donate.DonateActivity;

import static belmevo.app.ui.track.TrackTestSupport.host;
import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.open;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.trackTab;
import static belmevo.app.ui.track.TrackTestSupport.withText;
import static belmevo.app.ui.user.UserTestSupport.click;

/**
 * The main screen's Track tab: made with its no-argument constructor, it lists the numbers of the tracking
 * store, queries the new ones and follows the store's changes; a row's Archive first tells what archiving does.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackMainFragmentTest {
    @Test
    public void listsTheStoredNumbersAndFollowsTheStore() throws Exception {
        stubserver.StubServer.startForApp();
        TrackingDAL dal = store("RB123456785CN", "LX000111222GB");

        // getConstructor throws NoSuchMethodException if the public no-argument constructor is
        // gone, which the framework needs to recreate a fragment.
        FragmentActivity activity = host(TrackMainFragment.class.getConstructor().newInstance().getClass());
        View root = activity.getWindow().getDecorView();
        settle();
        layout(root);
        assertNotNull(withText(root, "RB123456785CN"));
        assertNotNull(withText(root, "LX000111222GB"));
        // opening the tab queried the new numbers (stub server): carrier and latest event are shown
        assertNotNull(withText(root, "Eastern Post"));
        assertNotNull(withText(root, "Berlin, DE"));

        // an alias shows instead of the number
        TrackingDALModel model = dal.getByTrackNo("LX000111222GB");
        model.setTrackNoAlias("books");
        // The same model object is changed and written back through update, which takes an array;
        // the list must then show the alias in place of the number.
        dal.update(new TrackingDALModel[]{model});
        settle();
        layout(root);
        assertNotNull(withText(root, "books"));

        // The delete goes through the store, not the UI, so the row's removal shows that the list
        // follows the store.
        dal.delete(dal.getByTrackNo("RB123456785CN"));
        settle();
        layout(root);
        assertNull(withText(root, "RB123456785CN"));
    }

    @Test
    public void theRowMenusArchiveTellsWhatArchivingDoes() {
        store("RB123456785CN");
        Activity main = trackTab();
        main.findViewById(R.id.menuButton).performClick();
        View menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        layout(menu);
        click(menu, "Archive");
        settle();
        // The archive item starts a notice screen; opening it shows the dialog, which is the
        // latest dialog of the run and is checked next.
        open(shadowOf(main).getNextStartedActivity());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(dialog, "Please confirm"));
        assertNotNull(withText(dialog, "Archived tracking numbers are no longer updated. You find them under Archived."));
    }

    @Test
    public void withThreeNumbersTheDonateStripLeavesTheListsTheirRoom() throws Exception {
        stubserver.StubServer.startForApp();
        store("RB123456785CN", "LX000111222GB", "UA000222333US");
        Activity main = trackTab();
        View root = main.getWindow().getDecorView();
        layout(root);
        // the strip: a word, a dot, a close button that shows; the Active list's newest row below it
        View banner = withText(root, "Donate");
        assertNotNull(banner);
        assertNotNull(withText(root, "UA000222333US"));
        View close = main.findViewById(R.id.closeButton);
        // Width and height are only set by layout, so both above zero means the close button
        // really takes room.
        assertTrue(close.getWidth() > 0 && close.getHeight() > 0);
        View strip = (View) banner.getParent();
        // The 300 px bound keeps the strip short; the newest row checked above must still be found
        // below it.
        assertTrue(strip.getHeight() < 300);

        strip.performClick();
        assertEquals(DonateActivity.class.getName(), open(shadowOf(main).getNextStartedActivity()).getClass().getName());
        close.performClick();
        layout(root);
        // After close and a new layout no view reads Donate, while the row of the list is still
        // there.
        assertNull(withText(root, "Donate"));
        assertNotNull(withText(root, "UA000222333US"));
    }
}
