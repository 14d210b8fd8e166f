/*
 * Drives the add screen through the private open helper, which builds the activity with an
 * optional trackNo extra and settles it. One test adds a prefilled number with a remark and checks
 * the started result page, the closing of the input screen and the stored record. The other taps
 * the action with nothing entered and checks that nothing is started, that the refusal toast shows
 * and that the store stays empty.
 */
package belmevo.app.ui.track.trackinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import belmevo.app.R;
import belmevo.app.index.resource.StringRes;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;

import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.shownToast;
import static belmevo.app.ui.track.TrackTestSupport.store;

/**
 * Adding numbers: a number is stored with its remark and the result page opens; an empty input is refused
 * with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackInputActivityTest {
    private static TrackInputActivity open(String trackNo) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TrackInputActivity.class);
        // With null no extra is put, so the input starts empty, which the refusal test relies on.
        if (trackNo != null) {
            intent.putExtra("trackNo", trackNo);
        }
        TrackInputActivity activity = Robolectric.buildActivity(TrackInputActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void addsTheNumberWithItsRemarkAndOpensTheResult() throws Exception {
        stubserver.StubServer.startForApp();
        // store() with no numbers gives an empty store, so the record checked below can only come
        // from the add.
        TrackingDAL dal = store();
        TrackInputActivity activity = open("RB123456785CN");
        ((EditText) activity.findViewById(R.id.memoInput)).setText("shoes");
        activity.findViewById(R.id.actionButton).performClick();
        settle();

        // The first recorded start must be the result page, carrying the number as a one-element
        // list under KEY_TRACK_NOS_INPUT.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Collections.singletonList("RB123456785CN"), next.getStringArrayListExtra("KEY_TRACK_NOS_INPUT"));
        assertTrue(activity.isFinishing());
        assertNotNull(dal.getTracking("RB123456785CN"));
        assertEquals("shoes", dal.getTracking("RB123456785CN").getTrackNoAlias());
    }

    @Test
    public void anEmptyInputIsRefused() {
        TrackingDAL dal = store();
        TrackInputActivity activity = open(null);
        activity.findViewById(R.id.actionButton).performClick();
        settle();

        // null means that no activity start was recorded at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The toast is compared with the text of StringRes.noTrackNo rather than a literal, so the
        // check follows that resource.
        assertEquals(StringRes.noTrackNo.getText(), shownToast());
        assertTrue(dal.getAll().isEmpty());
    }
}
