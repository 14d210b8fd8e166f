/*
 * Turns the two navigation request codes raised on the memo screen into activity launches, both
 * through the YQFragmentActivity host with the fragment class name in the "CLASS_NAME" extra. Each
 * launch uses startActivityForResult with the same code that the view model's onActivityResult
 * checks.
 */
package belmevo.app.ui.track.editmemo.binder;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.ui.track.navigation.TrackNavigationHandler;
import belmevo.app.ui.track.selector.TrackFragment;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class TrackEditMemoNavigator extends TrackNavigationHandler {

    public TrackEditMemoNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> event) {
        super(activity, event);
    }

    @Override
    protected boolean onFragmentAction(AppCompatActivity activity, NavigationEvent2 event) {
        switch (event.requestCode) {
            // 20001 opens the TrackFragment picker; the view model reads a RESULT_OK reply's "pt"
            // extra as the new priority.
            case 20001:
                Intent intent = new Intent(activity, YQFragmentActivity.class);
                intent.putExtra("CLASS_NAME", TrackFragment.class.getName());
                activity.startActivityForResult(intent, 20001);
                return true;
            case 20002:
                Intent intent2 = new Intent(activity, YQFragmentActivity.class);
                intent2.putExtra("CLASS_NAME", ActivityLauncher.class.getName());
                // 20002 opens a confirm dialog built from the title, message and two button texts;
                // an ACTION_TYPE of 1 in its reply makes the view model close the screen.
                Bundle bundle = ActivityLauncher.createArgs(
                        AppSettings.confirmTitle.get(),
                        ErrorMessages.confirmMessage.get(),
                        AppSettings.positiveButton.get(),
                        AppSettings.negativeButton.get(),
                        false);
                intent2.putExtras(bundle);
                activity.startActivityForResult(intent2, 20002);
                return true;
            default:
                // Any other code is reported as not handled here.
                return false;
        }
    }
}
