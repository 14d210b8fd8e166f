/*
 * Follows activity lifecycle callbacks to keep a reference to the most recently created or resumed
 * activity. ToastCompat uses it to get a WindowManager tied to that activity. Pausing any activity
 * cancels the current toast through ToastUtils.
 */
package belmevo.app.uikit.utils.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;
import belmevo.app.uikit.utils.ToastUtils;

public class ToastWindowTracker extends ActivityLifecycleAdapter {
    /**
     * Replaced on each create and resume. Cleared only when this same activity is destroyed.
     */
    private Activity currentActivity;

    public ToastWindowTracker(Context context) {
        // The context must be the Application itself, or this cast throws. Callbacks are
        // registered as soon as the object is built.
        Application application = (Application) context;
        application.registerActivityLifecycleCallbacks(this);
    }

    WindowManager getWindowManager() {
        Activity activity = currentActivity;
        if (activity != null) {
            return (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // Clearing only on a match means that destroying an older background activity keeps the
        // newer current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        ToastUtils.cancel();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        currentActivity = activity;
    }
}
