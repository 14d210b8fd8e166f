/*
 * One static helper looks up the tag in the activity's fragment manager and, only if nothing is
 * found, creates the dialog through that manager's fragment factory, gives it the arguments and
 * shows it.
 */
package belmevo.app.uikit.utils;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a dialog fragment by class, once per tag.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void showDialogFragment(FragmentActivity activity, Class<? extends DialogFragment> clazz,
                                          Bundle arguments, String tag) {
        if (activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        // Using the factory matches how the manager recreates fragments.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), clazz.getName());
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), tag);
    }
}
