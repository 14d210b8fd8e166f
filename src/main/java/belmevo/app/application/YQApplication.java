package belmevo.app.application;

import android.app.Application;

import belmevo.app.application.dagger.AppComponent;
import belmevo.app.commonbusinesslayer.account.AccountService;
import belmevo.app.data.account.AccountManager;
import belmevo.app.data.user.UserSettings;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.user.core.AppContainer;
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
        ModuleConfiguration.load(this);
        ServiceLocator.init(this);
        appComponent = new AppComponent(new UiBaseSharedPreferences(this), AppContainer.getInstance().getAccountManager(),
                new AccountService(), AppContainer.getInstance().getUnreadCount());
        splashConfig = new SplashConfig(this);
        remoteConfig = new RemoteConfig(this);
    }

    public UiBaseSharedPreferences getSettings() {
        return appComponent.getUiBaseSharedPreferences();
    }

    public SplashConfig getSplashConfig() {
        return splashConfig;
    }

    /** The signed-in account: the user module's account manager. */
    public AccountManager getUserManager() {
        return AppContainer.getInstance().getAccountManager();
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

    /** The app-language settings (the user module's settings). */
    public UserSettings getLanguageSettings() {
        return AppContainer.getInstance().getSettings();
    }
}
