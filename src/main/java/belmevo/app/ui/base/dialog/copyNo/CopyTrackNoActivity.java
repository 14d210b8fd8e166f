/*
 * Shows a confirm dialog for the tracking number passed in the "trackNo" extra. On acceptance it
 * forwards the same number, under the same extra key, to TrackInputActivity. Every way out of the
 * dialog (positive, negative or cancel) finishes this activity, so the activity never stays on
 * screen without its dialog.
 */
package belmevo.app.ui.base.dialog.copyNo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;

/**
 * Offers to track a number found on the clipboard or in a link ("trackNo" extra): accepting opens the add screen
 * with it.
 */
public class CopyTrackNoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String trackNo = getIntent().getStringExtra("trackNo");
        // A missing or empty number ends the activity before any dialog is built.
        if (TextUtils.isEmpty(trackNo)) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(AppPreferences.addTrack.getText())
                .setMessage(trackNo)
                .setPositiveButton(AppSettings.positiveButton.getText(), (dialog, which) -> {
                    startActivity(new Intent(this, TrackInputActivity.class).putExtra("trackNo", trackNo));
                    finish();
                })
                .setNegativeButton(AppSettings.negativeButton.getText(), (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
