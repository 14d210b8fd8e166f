package belmevo.app.fundamental.Tools;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import belmevo.app.uikit.utils.ActivityLauncher;

/**
 * Shows a dialog fragment under a tag, and closes it once its work has a result (notifyResult).
 */
public class Navigator {
    public void showDialog(FragmentActivity activity, Class<? extends DialogFragment> clazz, Bundle args, String tag) {
        ActivityLauncher.showDialogFragment(activity, clazz, args, tag);
    }

    public void notifyResult(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
