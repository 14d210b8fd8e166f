package belmevo.app.uikit.manager;

import androidx.appcompat.app.AppCompatDelegate;
import android.app.Application;

import belmevo.app.uikit.utils.toast.ToastWindowTracker;

/**
 * App-wide UI services, set up once by the application.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static void init(Application application) {
        ThemeManager.instance = new ThemeManager(new ToastWindowTracker(application));
    }

    public static final class ThemeManager {
        private static ThemeManager instance;
        private final ToastWindowTracker toastWindowTracker;

        private ThemeManager(ToastWindowTracker toastWindowTracker) {
            this.toastWindowTracker = toastWindowTracker;
        }

        public static ThemeManager getInstance() {
            return instance;
        }

        /** The app's night mode setting: 2 dark, 1 light, -1 follow the system. */
        public int getNightMode() {
            return AppCompatDelegate.getDefaultNightMode();
        }

        /** Puts a search term first in the search history. */
        public void recordSearch(String term) {
            new belmevo.app.uikit.theme.ThemeManager(belmevo.app.fundamental.contextutil.AppContext.getContext()).record(term);
        }

        public static ToastWindowTracker getToastWindowTracker() {
            return instance.toastWindowTracker;
        }
    }
}
