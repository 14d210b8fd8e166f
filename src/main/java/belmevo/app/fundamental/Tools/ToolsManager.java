/*
 * Keeps track of the front activity by registering one set of lifecycle callbacks on an
 * Application. getCurrentActivity first re-syncs to whatever application AppContext now holds,
 * moving the callbacks over and forgetting the old activity when it changed.
 */
package belmevo.app.fundamental.Tools;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;

/**
 * Knows the activity in front: the last one resumed, until it is destroyed. It follows the
 * application that AppContext holds.
 */
public class ToolsManager {
    /**
     * Weak, so the tracked activity can still be collected; get() then returns null.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Application application;
    private final ActivityLifecycleAdapter callbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the tracked activity clears it: after A then B resume, A's destroy leaves B in
            // place.
            if (current.get() == activity) {
                current = new WeakReference<>(null);
            }
        }
    };

    public ToolsManager(Application application) {
        follow(application);
    }

    private void follow(Application app) {
        // A null application from AppContext keeps the current registration, and the same
        // application is never registered twice.
        if (app != null && app != application) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(callbacks);
            }
            application = app;
            current = new WeakReference<>(null);
            app.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public Activity getCurrentActivity() {
        follow(AppContext.getApplication());
        return current.get();
    }
}
