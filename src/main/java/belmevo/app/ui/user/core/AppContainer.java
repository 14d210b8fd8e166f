package belmevo.app.ui.user.core;

import android.content.Context;

import belmevo.app.api.user.UserApi;
import belmevo.app.data.account.AccountManager;
import belmevo.app.data.user.AccountService;
import belmevo.app.data.user.UserSettings;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.AppLocale;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.oauth.OAuthChecker;
import belmevo.app.oauth.OAuthManager;
import belmevo.app.oauth.platform.StandInPlatform;

/**
 * The user screens' services, made once on first use: the request queue, the account state and
 * settings, the account APIs, third-party sign-in, and the texts' locale and error messages.
 */
public class AppContainer {
    private static AppContainer instance;

    private final Context context;
    private final RequestQueueManager requestQueue;
    private final AccountManager accountManager;
    private final UserSettings settings;
    private final UserApi userApi;
    private final AccountService accountService;
    private final OAuthManager oAuthManager;
    private final OAuthChecker oAuthChecker;
    private final AppLocale appLocale = new AppLocale();
    private final ErrorMessageFormatter errorMessages = new ErrorMessageFormatter();

    AppContainer(Context context) {
        this.context = context;
        requestQueue = new RequestQueueManager(context);
        accountManager = new AccountManager(context);
        settings = new UserSettings(context);
        userApi = new UserApi(accountManager);
        accountService = new AccountService(accountManager, settings);
        oAuthManager = new OAuthManager(StandInPlatform.all());
        oAuthChecker = new OAuthChecker(oAuthManager);
    }

    public static synchronized AppContainer getInstance() {
        // a new application (a new process, or a new test) gets services of its own
        if (instance == null || instance.context != AppContext.getContext()) {
            instance = new AppContainer(AppContext.getContext());
        }
        return instance;
    }

    public RequestQueueManager getRequestManager() {
        return requestQueue;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public UserSettings getSettings() {
        return settings;
    }

    public UserApi getUserApi() {
        return userApi;
    }

    public UserApi getApi() {
        return userApi;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public OAuthManager getOAuthManager() {
        return oAuthManager;
    }

    public OAuthChecker getOAuthChecker() {
        return oAuthChecker;
    }

    public AppLocale getAppLocale() {
        return appLocale;
    }

    public AppLocale getConfig() {
        return appLocale;
    }

    public ErrorMessageFormatter getErrorMessages() {
        return errorMessages;
    }
}
