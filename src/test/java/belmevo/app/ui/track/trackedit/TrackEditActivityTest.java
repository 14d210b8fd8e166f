/*
 * Opens batch edit on the active list with two stored numbers. It selects one row, taps archive
 * and answers the notice screen as confirmed. It then checks in the store that only the selected
 * number was archived and that the archived list holds exactly one entry.
 */
package belmevo.app.ui.track.trackedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.ui.track.page.trackedit.TrackEditActivity;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.withText;

/**
 * Batch edit: a selected number is archived once the first-archive notice is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackEditActivityTest {
    @Test
    public void aSelectedNumberIsArchived() {
        TrackingDAL dal = store("RB123456785CN", "LX000111222GB");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TrackEditActivity.class).putExtra("isActive", true);
        TrackEditActivity activity = Robolectric.buildActivity(TrackEditActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        settle();
        layout(root);

        View row = withText(root, "RB123456785CN");
        // The view found is the number's text, which has no click listener; climbing through
        // parents until one has a listener reaches the row that toggles the selection.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
        activity.findViewById(R.id.menuSlot0).performClick(); // archive
        // Archiving first starts the notice screen for a result instead of archiving. Its intent
        // is taken from the record and answered by hand with RESULT_OK and ACTION_TYPE 1, the
        // answer after which the number is archived here.
        Intent notice = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(notice, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 1));
        settle();

        assertTrue(dal.getTracking("RB123456785CN").getArchived());
        assertFalse(dal.getTracking("LX000111222GB").getArchived());
        // Exactly one archived entry shows that the unselected number was left alone.
        assertEquals(1, dal.getArchivedTracks().size());
    }
}
