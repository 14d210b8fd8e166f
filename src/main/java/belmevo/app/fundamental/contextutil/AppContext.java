package belmevo.app.fundamental.contextutil;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.core.app.NotificationManagerCompat;

/**
 * The application context and facts about the installed app, set once by the application at start.
 */
public final class AppContext {
    private static Application application;
    /** The same values as getContext() and getVersionCode(), for Kotlin callers that read them as properties. */
    public static Context context;
    public static int versionCode;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
        context = app;
        versionCode = getVersionCode();
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static PackageInfo getPackageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ApplicationInfo getAppInfo() {
        return application.getApplicationInfo();
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    /**
     * The distribution channel comes from the manifest meta-data "CHANNEL" ("home" or "abroad").
     */
    public static CHANNEL getChannel() {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            return ChannelResolverKt.toChannel(info.metaData == null ? null : info.metaData.getString("CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            return ChannelResolverKt.toChannel(null);
        }
    }

    public static boolean isLargeScreen() {
        return application.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet() {
        return isLargeScreen();
    }

    public static boolean isPad() {
        return isLargeScreen();
    }

    public static boolean isLandscape() {
        return application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A home-channel build offers several pay methods; an abroad build pays through the app store only. */
    public static boolean supportsMultiplePayMethods() {
        return getChannel() == CHANNEL.HOME;
    }

    /** Whether the build hides account entries (manifest meta-data "ACCOUNT_HIDDEN", false by default). */
    public static boolean isAccountHidden() {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("ACCOUNT_HIDDEN", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(application).areNotificationsEnabled();
    }
}
