package belmevo.app.application;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.JsonObject;

import java.net.CookieHandler;
import java.util.Collections;

import belmevo.app.application.dagger.AppComponent;
import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.commonbusinesslayer.campaign.CampaignManager;
import belmevo.app.commonbusinesslayer.account.AccountService;
import belmevo.app.data.account.AccountManager;
import belmevo.app.data.user.UserSettings;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.ui.deal.di.DealDependenciesProvider;
import belmevo.app.ui.deal.di.DealModule;
import belmevo.app.ui.flutter.common.di.ComponentProvider;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.common.di.FlutterCommonModule;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.manager.ServiceLocator;

/**
 * The application: sets up the app context, the log and the app-wide services before any screen opens.
 */
public class YQApplication extends Application implements ComponentProvider, DealDependenciesProvider {
    private static YQApplication instance;

    private AppComponent appComponent;
    private SplashConfig splashConfig;
    private RemoteConfig remoteConfig;
    private NetworkClient network;
    private FlutterCommonComponent flutterComponent;
    private DealDependencies dealDependencies;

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
        // a new process starts with an empty cookie jar (a new test too)
        CookieHandler.setDefault(null);
        CookieStore.install();
        Logger.init();
        ModuleConfiguration.load(this);
        ServiceLocator.init(this);
        // the theme and the app language chosen in the settings hold from the start
        UserSettings userSettings = AppContainer.getInstance().getSettings();
        AppCompatDelegate.setDefaultNightMode(userSettings.getThemeMode());
        userSettings.applyLanguage();
        registerActivityLifecycleCallbacks(new ScreenLanguage());
        appComponent = new AppComponent(new UiBaseSharedPreferences(this), AppContainer.getInstance().getAccountManager(),
                new AccountService(), AppContainer.getInstance().getUnreadCount());
        splashConfig = new SplashConfig(this);
        remoteConfig = new RemoteConfig(this);
        network = new NetworkClient(this);
        FlutterCommonComponent.getInstance();
        DealDependencies.getInstance();
    }

    /**
     * Asks the config service for the remote configs and stores them for the screens that read them at their start:
     * the splash image ("splash"), the ship entry ("ship-entry") and the switches ("switches": dealsDisabled,
     * tabEntryLabel). The splash asks at each launch.
     */
    public void fetchRemoteConfigs() {
        for (String name : new String[]{"splash", "ship-entry", "switches"}) {
            network.add(new ApiRequest<>(new FormRequest(new ApiConfig(CampaignManager.CONFIG_URL, null, null),
                    Collections.singletonMap("name", name)), JsonObject.class, (ApiRequest.ResponseListener<JsonObject>) response -> {
                if (response.getCode() != 0 || response.getData() == null) {
                    Logger.error("RemoteConfig", "config %s: %s %s", name, response.getCode(), response.getMessage());
                } else if (name.equals("splash")) {
                    splashConfig.update(response.getData());
                } else {
                    remoteConfig.update(response.getData());
                }
            }, error -> Logger.error("RemoteConfig", "config %s: %s", name, error), null));
        }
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

    /** Built on first use, when FlutterCommonComponent's class initialises (reach it through its getInstance). */
    @Override
    public FlutterCommonComponent getComponent() {
        if (flutterComponent == null) {
            flutterComponent = FlutterCommonModule.create(this, network, () -> shipEntryConfig().configMap(),
                    appComponent.getUserState().getLoginChanges());
        }
        return flutterComponent;
    }

    /** The app-language settings (the user module's settings). */
    public UserSettings getLanguageSettings() {
        return AppContainer.getInstance().getSettings();
    }

    /** Built on first use, when DealDependencies' class initialises (reach it through its getInstance). */
    @Override
    public DealDependencies getDependencies() {
        if (dealDependencies == null) {
            dealDependencies = DealModule.create(this, network, appComponent.getAccountService(), appComponent.getUserState(),
                    appComponent.getLifecycleScope());
        }
        return dealDependencies;
    }
}
