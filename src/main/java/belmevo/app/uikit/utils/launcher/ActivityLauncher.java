/*
 * Builds intents that host a fragment class in YQFragmentActivity, passing the class name and tag
 * as extras under that activity's keys. These intents are started plainly or for a result; openUrl
 * hands a URL to any app that views it.
 */
package belmevo.app.uikit.utils.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * Opens a fragment in its own screen (YQFragmentActivity), for a result or not, and opens links.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static Intent createIntent(Activity activity, Class<? extends Fragment> clazz, Bundle bundle, String tag) {
        Intent intent = new Intent(activity, YQFragmentActivity.class);
        // The caller's bundle goes in first, so a caller key equal to CLASS_NAME or TAG is
        // overwritten by the extras below.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Only the name goes in, since an Intent carries data, not objects.
        intent.putExtra(YQFragmentActivity.CLASS_NAME, clazz.getName());
        intent.putExtra(YQFragmentActivity.TAG, tag);
        return intent;
    }

    public static void startFragment(Activity activity, Class<? extends Fragment> clazz, Bundle bundle, String tag) {
        activity.startActivity(createIntent(activity, clazz, bundle, tag));
    }

    public static void launch(Activity activity, Class<? extends Fragment> clazz, Bundle bundle, String tag) {
        startFragment(activity, clazz, bundle, tag);
    }

    /** The result goes to the fragment when one is given, else to the activity. */
    public static void startFragmentForResult(Activity activity, Class<? extends Fragment> clazz, Bundle bundle,
                                              String tag, Fragment fragment, int requestCode) {
        Intent intent = createIntent(activity, clazz, bundle, tag);
        // Starting from the fragment sends the result to that fragment's onActivityResult.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void openUrl(Activity activity, String url) {
        try {
            // Uri.parse does not validate the URL. If no installed app handles it, the
            // ActivityNotFoundException is logged and dropped, so the tap does nothing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.d("ActivityLauncher", "no activity for %s", url);
        }
    }
}
