/*
 * Reads the first clipboard item through the app context and extracts tracking numbers from its
 * text. If the first number is not tracked yet, it opens the copy-number screen for it. The last
 * offered text is kept in the "track_clipboard" preferences under "offered", so the same text is
 * not offered twice, even across launches.
 */
package belmevo.app.feature.common.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity;
import belmevo.app.ui.track.component.TrackComponent;

/**
 * Looks at the clipboard for a tracking number that is not tracked yet and offers to add it (the copy-number
 * screen). A clipboard text is offered once.
 */
public final class ClipboardChecker {
    private ClipboardChecker() {
    }

    public static void check() {
        Context context = AppContext.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service or an empty clipboard ends the check quietly.
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        SharedPreferences preferences = context.getSharedPreferences("track_clipboard", Context.MODE_PRIVATE);
        // Checked before extracting numbers, so a text already offered costs no parsing or lookup.
        if (text.equals(preferences.getString("offered", null))) {
            return;
        }
        List<String> trackNos = TrackNOValidation.extractTrackNos(text);
        // Only the first extracted number is looked up. If it is already tracked, nothing is
        // stored, so the same text is examined again on the next check.
        if (trackNos.isEmpty() || TrackComponent.getInstance().getTrackingDAL().getTracking(trackNos.get(0)) != null) {
            return;
        }
        // The text is stored before launching, so a second check that runs while the screen opens
        // will not offer it again.
        preferences.edit().putString("offered", text).apply();
        Intent intent = new Intent(context, CopyTrackNoActivity.class);
        intent.putExtra("trackNo", trackNos.get(0));
        // Needed because the screen is started from the app context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
