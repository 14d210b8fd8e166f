package belmevo.app.fundamental.Tools;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;

/**
 * Knows the activity in front: the last one resumed, until it is destroyed.
 */
public class ToolsManager {
    private WeakReference<Activity> current = new WeakReference<>(null);

    public ToolsManager(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return current.get();
    }
}
