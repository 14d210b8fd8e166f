/*
 * Drives the alias editor end to end: it seeds the store with one number, opens the editor for
 * that number through its trackNo extra, types an alias, taps the first toolbar slot and then
 * reads the alias back from the same TrackingDAL the store returned.
 */
package belmevo.app.ui.track.editmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDAL;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;

/**
 * Editing a number's alias: the saved alias is stored and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackEditMemoActivityTest {
    @Test
    public void theAliasIsSaved() throws Exception {
        stubserver.StubServer.startForApp();
        TrackingDAL dal = store("RB123456785CN");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TrackEditMemoActivity.class)
                .putExtra("trackNo", "RB123456785CN");
        TrackEditMemoActivity activity = Robolectric.buildActivity(TrackEditMemoActivity.class, intent).setup().get();
        // Work queued during setup is let finish before the input is touched.
        settle();
        View root = activity.getWindow().getDecorView();
        layout(root);
        ((EditText) activity.findViewById(R.id.memoInput)).setText("shoes");
        activity.findViewById(R.id.menuSlot0).performClick(); // "Save"
        // The store is read only after settle, so work started by the save has run by then.
        settle();

        assertEquals("shoes", dal.getTracking("RB123456785CN").getTrackNoAlias());
        // isFinishing is true once the activity has called finish, which is how closing the page
        // shows without destroying it.
        assertTrue(activity.isFinishing());
    }
}
