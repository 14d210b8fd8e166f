/*
 * Turns archive, activate and delete requests from the edit page into a confirmation screen
 * started for a result. Each request carries the chosen track numbers in a Bundle. The handler
 * picks a message for the action code, fills in the count where needed and attaches the numbers
 * under CONTEXT. It uses the action code as the request code, so the result comes back under the
 * same code.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.ui.track.navigation.TrackNavigationHandler;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class TrackEditActionHandler extends TrackNavigationHandler {

    public TrackEditActionHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> action) {
        super(activity, fragment, action);
    }

    @Override
    protected boolean handleFragmentAction(FragmentNavigator navigator, NavigationEvent2 action) {
        int actionType = action.code;

        // Events reaching this method carry their arguments as a Bundle.
        Bundle params = (Bundle) action.data;

        ArrayList<String> trackNos = params.getStringArrayList("TRACK_NOS");

        // With no track numbers, any code, including the four below, returns false and nothing is
        // launched.
        if (CollectionUtils.isEmpty(trackNos)) {
            return false;
        }

        switch (actionType) {
            // The edit presenter sends these codes: 20004 for delete, 20001 for the first archive
            // notice, 20002 to archive several and 20003 to activate several.
            case 20004:
            case 20001:
            case 20002:
            case 20003:
                Bundle activityBundle = new Bundle();

                if (actionType == 20004) {
                    // The count replaces {0}; for three numbers the message shows 3 in its place.
                    String message = DialogEvents.deleteConfirm.getText()
                            .replace("{0}", trackNos.size() + "");
                    activityBundle = ActivityLauncher.buildArgs(AppSettings.SettingsStore.getText(),
                            message, null, null, false);
                } else if (actionType == 20001) {
                    // The first-archive notice has no placeholder, so the count is not inserted.
                    activityBundle = ActivityLauncher.buildArgs(AppSettings.SettingsStore.getText(),
                            DialogEvents.archiveNotice.getText(), null, null, false);
                } else if (actionType == 20002) {
                    String message = DialogEvents.archiveMultipleConfirm.getText()
                            .replace("{0}", trackNos.size() + "");
                    activityBundle = ActivityLauncher.buildArgs(AppSettings.SettingsStore.getText(),
                            message, null, null, false);
                } else if (actionType == 20003) {
                    String message = DialogEvents.activateMultipleConfirm.getText()
                            .replace("{0}", trackNos.size() + "");
                    activityBundle = ActivityLauncher.buildArgs(AppSettings.SettingsStore.getText(),
                            message, null, null, false);
                }
                Bundle contextBundle = new Bundle();
                contextBundle.putStringArrayList("TRACK_NOS", trackNos);
                // The numbers travel inside the dialog arguments under CONTEXT, next to the title
                // and message.
                activityBundle.putBundle("CONTEXT", contextBundle);

                navigator.startForResult(ActivityLauncher.class, activityBundle, actionType);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean handleActivityAction(FragmentNavigator navigator, NavigationEvent2 action) {
        return super.handleActivityAction(navigator, action);
    }
}
