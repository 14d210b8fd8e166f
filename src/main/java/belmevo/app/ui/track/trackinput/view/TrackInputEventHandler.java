/*
 * Turns track-input navigation events into screen launches, with each handled case returning true
 * and any other id returning false. Events 20001 to 20003 start activities for a result, using a
 * request code one below the event id (20001→20000, 20002→20001, 20003→20002). Event 20001 opens
 * the scanner, 20002 opens the merge dialog and 20003 opens the filter dialog. Event 20004 opens
 * the result page and closes this screen.
 */
package belmevo.app.ui.track.trackinput.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.index.resource.TrackStrings;
import belmevo.app.ui.track.navigation.TrackNavigationHandler;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.track.trackinputscan.TrackInputScanActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class TrackInputEventHandler extends TrackNavigationHandler {

	public TrackInputEventHandler(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> navEvent) {

		super(activity, navEvent);
	}

	@Override
	protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 event) {

		switch (event.id) {
			case 20001:
				// The scanner's answer comes back to this activity's result callback under request
				// code 20000.
				activity.startActivityForResult(new Intent(activity, TrackInputScanActivity.class), 20000);
				return true;
			case 20002:
				// The merge dialog is a YQFragmentActivity that receives its title and message as
				// intent extras.
				Bundle dialogBundle = ActivityLauncher.createBundle(
						AppSettings.mergeDialogTitle.getValue(),
						ErrorMessages.mergeDialogMessage.getValue(), null, null, false);
				Intent intent = new Intent(activity, YQFragmentActivity.class);
				intent.putExtras(dialogBundle);
				activity.startActivityForResult(intent, 20001);
				return true;
			case 20003:
				Bundle dialogBundle2 = ActivityLauncher.createBundle(
						AppSettings.filterDialogTitle.getValue(),
						TrackStrings.filterDialogMessage.getValue().replace("{0}", "10"),
						null, null, false);
				// event.data must hold an ArrayList of strings; it is passed to the dialog under
				// "trackNos".
				ArrayList<String> trackNos = (ArrayList<String>)event.data;
				dialogBundle2.putStringArrayList("trackNos",trackNos);

				Intent intent2 = new Intent(activity, YQFragmentActivity.class);
				intent2.putExtras(dialogBundle2);
				activity.startActivityForResult(intent2, 20002);
				return true;
			case 20004: {
				Intent intent1 = new Intent(activity, TrackResultActivity.class);
				intent1.putStringArrayListExtra("KEY_TRACK_NOS_INPUT", (ArrayList<String>) event.data);
				activity.startActivity(intent1);
				// Finishing the input activity after starting the results means Back from the
				// results does not return to this screen.
				activity.finish();
				return true;
			}

		}
		// Returning false leaves any other event id unhandled here.
		return false;
	}
}
