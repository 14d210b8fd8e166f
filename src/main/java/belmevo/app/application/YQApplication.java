package belmevo.app.application;

import android.app.Application;

import belmevo.app.application.dagger.AppComponent;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.uikit.manager.ServiceLocator;

/**
 * The application: sets up the app context, the log and the app-wide services before any screen opens.
 */
public class YQApplication extends Application {
    private static YQApplication instance;

    private AppComponent appComponent;
    private SplashConfig splashConfig;
    private RemoteConfig remoteConfig;

    public static YQApplication getInstance() {
        return instance;
    }

    public static YQApplication instance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return instance.appComponent;
    }

    public static AppComponent getApplicationComponent() {
        return instance.appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        Logger.init();
        ServiceLocator.init(this);
        appComponent = new AppComponent(new UiBaseSharedPreferences(this));
        splashConfig = new SplashConfig(this);
        remoteConfig = new RemoteConfig(this);
    }

    public UiBaseSharedPreferences getSettings() {
        return appComponent.getUiBaseSharedPreferences();
    }

    public SplashConfig getSplashConfig() {
        return splashConfig;
    }

    public RemoteConfig appSettings() {
        return remoteConfig;
    }

    public RemoteConfig shipEntryConfig() {
        return remoteConfig;
    }

    public RemoteConfig tabEntryTracker() {
        return remoteConfig;
    }
}
