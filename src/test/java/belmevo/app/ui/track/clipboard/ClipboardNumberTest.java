/*
 * Calls ClipboardChecker.check against Robolectric's clipboard and reads what it starts from the
 * application's started-activity queue. A number already in the tracking store starts nothing. A
 * new number inside longer text starts CopyTrackNoActivity with just that number, and checking the
 * same clip again starts nothing. On the copy screen, the dialog's positive button starts
 * TrackInputActivity with the number.
 */
package belmevo.app.ui.track.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import belmevo.app.feature.common.clipboard.ClipboardChecker;
import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;

import static belmevo.app.ui.track.TrackTestSupport.store;

/**
 * A number on the clipboard: it is offered once on the copy-number screen, whose "yes" opens the add page
 * with it; a stored number is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardNumberTest {
    @Test
    public void aCopiedNumberIsOfferedOnce() {
        // Empties the store and saves only this number, so the first clip holds a number that is
        // already stored.
        store("LX000111222GB");
        Application app = ApplicationProvider.getApplicationContext();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "LX000111222GB"));
        ClipboardChecker.check();
        // Offers are started from the application context, so the application's shadow queue is
        // the one checked.
        assertNull(shadowOf(app).getNextStartedActivity());

        clipboard.setPrimaryClip(ClipData.newPlainText("", "Your parcel: RB123456785CN, thanks"));
        ClipboardChecker.check();
        // The number is taken out of the surrounding words and commas.
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(CopyTrackNoActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("RB123456785CN", offer.getStringExtra("trackNo"));
        // The unchanged clip is not offered a second time.
        ClipboardChecker.check();
        assertNull(shadowOf(app).getNextStartedActivity());

        CopyTrackNoActivity activity = Robolectric.buildActivity(CopyTrackNoActivity.class, offer).setup().get();
        // The activity shows its dialog during setup, so the latest dialog is the offer.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackInputActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("RB123456785CN", add.getStringExtra("trackNo"));
    }
}
