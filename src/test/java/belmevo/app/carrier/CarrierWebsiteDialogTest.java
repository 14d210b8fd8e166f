/*
 * Shows CarrierWebsiteDialog inside a bare AppCompatActivity, with arguments from
 * CarrierWebsiteDialog.toBundle. It checks that the positive button starts an ACTION_VIEW of the
 * carrier's site, and that a null carrier key leaves the fragment not showing as a dialog.
 */
package belmevo.app.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.carrier.website.CarrierWebsiteDialog;

/** The carrier website confirm names the carrier and opens its site; an unknown carrier shows no dialog. */
@RunWith(RobolectricTestRunner.class)
public class CarrierWebsiteDialogTest {
    /**
     * Shared by both tests; the main looper is idled after show because a fragment transaction
     * commits asynchronously, so getDialog would not be ready before it.
     */
    private static CarrierWebsiteDialog show(AppCompatActivity activity, Integer carrierKey) {
        CarrierWebsiteDialog dialog = new CarrierWebsiteDialog();
        // toBundle is called with null as well, by the unknown-carrier test.
        dialog.setArguments(CarrierWebsiteDialog.toBundle(carrierKey));
        dialog.show(activity.getSupportFragmentManager(), "website");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmOpensTheCarrierSite() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Key 3011 is the carrier whose site address is asserted below.
        AlertDialog dialog = (AlertDialog) show(activity, 3011).getDialog();
        assertTrue(dialog.isShowing());
        // The click is followed by an idle so any work it posts runs before the started activities
        // are read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.eastern-post.example/", site.getDataString());
    }

    @Test
    public void unknownCarrierShowsNoDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CarrierWebsiteDialog dialog = show(activity, null);
        // For a null key the fragment ends with showsDialog off, so no dialog window appears.
        assertTrue(!dialog.getShowsDialog());
    }
}
