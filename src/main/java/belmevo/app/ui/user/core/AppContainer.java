/*
 * Builds one shared set of the user screens' services and hands them out through getters, many of
 * which are aliases that return the same object. The constructor creates every service at once, in
 * dependency order: the account manager feeds the account API, the account service and the login
 * status; the request queue feeds the login status, the updater and the message store; the
 * unread-count scope feeds the message store. getInstance rebuilds the whole set whenever the
 * application context changes, so the services always share the current application's context.
 * Only the carrier manager is made later, on its first request.
 */
package belmevo.app.ui.user.core;

import android.content.Context;
import android.content.SharedPreferences;

import belmevo.app.api.user.UserApi;
import belmevo.app.backendpay.config.BackendConfig;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.service.PayService;
import belmevo.app.commonbusinesslayer.carrier.CarrierManager;
import belmevo.app.commonbusinesslayer.language.LanguageStore;
import belmevo.app.data.account.AccountManager;
import belmevo.app.data.user.AccountService;
import belmevo.app.data.user.LoginStatus;
import belmevo.app.data.user.UserEventBus;
import belmevo.app.data.user.UserSettings;
import belmevo.app.domain.user.service.UserRepository;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.Tools.Navigator;
import belmevo.app.fundamental.Tools.scope.LifecycleScope;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.AppLocale;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.index.NameIndex;
import belmevo.app.oauth.OAuthChecker;
import belmevo.app.oauth.OAuthManager;
import belmevo.app.oauth.platform.StandInPlatform;
import belmevo.app.ui.user.message.MessageStore;

/**
 * The user screens' services, made once on first use: the request queue, the account and its session,
 * the settings, the account APIs, third-party sign-in, membership and payment, the unread counts, and
 * the texts' locale and error messages. The screens reach one service under several names; each getter
 * says which.
 */
public class AppContainer {
    /**
     * The shared container; it is read and replaced only inside the class-locked getInstance.
     */
    private static AppContainer instance;

    /**
     * The context the services were built with; getInstance compares it by identity with the
     * current application context to decide whether to rebuild.
     */
    private final Context context;

    private final RequestQueueManager requestQueue;
    private final AccountManager accountManager;
    private final UserSettings settings;
    private final UserApi userApi;
    private final AccountService accountService;
    private final LoginStatus loginStatus;
    private final OAuthManager oAuthManager;
    private final OAuthChecker oAuthChecker;
    private final AppLocale appLocale = new AppLocale();
    private final ErrorMessageFormatter errorMessages = new ErrorMessageFormatter();
    private final LanguageStore languageStore;
    private final LifecycleScope unreadCounts;
    private final Navigator navigator = new Navigator();
    /**
     * Field initializers run in textual order before the constructor body, so appLocale, declared
     * above, already exists when the name index is given it.
     */
    private final NameIndex countrySearch = new NameIndex(appLocale);
    private final UserRepository userRepository;
    /**
     * Set by its initializer before the constructor body runs, so the pay service built there
     * receives a non-null config.
     */
    private final BackendConfig backendConfig = new BackendConfig();
    private final PayService payService;
    private final PayManager payManager;
    private final AppUpdater updater;
    private final MessageStore messageStore;
    /**
     * Not final because it is made on first use in getCarrierManager rather than in the
     * constructor.
     */
    private CarrierManager carrierManager;

    /**
     * Package-private, so outside code goes through getInstance. Each service is created after the
     * services it receives. Moving a line above one of its dependencies would pass that dependency
     * as null, for example putting messageStore before unreadCounts.
     */
    AppContainer(Context context) {
        this.context = context;
        requestQueue = new RequestQueueManager(context);
        accountManager = new AccountManager(context);
        settings = new UserSettings(context);
        userApi = new UserApi(accountManager);
        accountService = new AccountService(accountManager, settings);
        loginStatus = new LoginStatus(accountManager, settings, requestQueue, userApi);
        oAuthManager = new OAuthManager(StandInPlatform.all());
        // The checker wraps the same OAuthManager the container hands out, so both see one
        // platform set.
        oAuthChecker = new OAuthChecker(oAuthManager);
        languageStore = new LanguageStore(context);
        unreadCounts = new LifecycleScope(context);
        userRepository = new UserRepository();
        payService = new PayService(backendConfig);
        payManager = new PayManager(context);
        updater = new AppUpdater(requestQueue);
        messageStore = new MessageStore(context, userApi, requestQueue, unreadCounts);
    }

    /** The container of the running application (a new application, as in each test, gets a new one). */
    public static synchronized AppContainer getInstance() {
        // The test is identity (!=), not equals: any different context object replaces every
        // service, including a carrier manager already made. Callers holding the old container
        // keep its old services.
        if (instance == null || instance.context != AppContext.getContext()) {
            instance = new AppContainer(AppContext.getContext());
        }
        return instance;
    }

    /** The request queue (also getRequestQueue). */
    public RequestQueueManager getRequestManager() {
        return requestQueue;
    }

    public RequestQueueManager getRequestQueue() {
        return requestQueue;
    }

    /** The stored account (also getUserStore, account, getTrackDimens). */
    public AccountManager getAccountManager() {
        return accountManager;
    }

    public AccountManager getUserStore() {
        return accountManager;
    }

    public AccountManager account() {
        return accountManager;
    }

    public AccountManager getTrackDimens() {
        return accountManager;
    }

    /**
     * Fetched from the account manager on every call rather than stored.
     */
    public UserEventBus getUserEventBus() {
        return accountManager.getEvents();
    }

    /** The session (also getUserManager). */
    public LoginStatus getLoginStatus() {
        return loginStatus;
    }

    public LoginStatus getUserManager() {
        return loginStatus;
    }

    /** The local settings (also getUserSettings, getAppSettings, getLocaleSettings, getConfig, device, guest). */
    public UserSettings getSettings() {
        return settings;
    }

    public UserSettings getUserSettings() {
        return settings;
    }

    public UserSettings getAppSettings() {
        return settings;
    }

    public UserSettings getLocaleSettings() {
        return settings;
    }

    public UserSettings getConfig() {
        return settings;
    }

    public UserSettings device() {
        return settings;
    }

    public UserSettings guest() {
        return settings;
    }

    public SharedPreferences preferences() {
        // Fetched from the settings on every call rather than stored.
        return settings.getPreferences();
    }

    /** The account API (also getApi). */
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

    /** The texts' tables (also getLocale, getResources). */
    public AppLocale getAppLocale() {
        return appLocale;
    }

    public AppLocale getLocale() {
        return appLocale;
    }

    public AppLocale getResources() {
        return appLocale;
    }

    /** Gives key-class instances (the translation language table's getCodes()) through get(Class). */
    public AppContainer getResourceManager() {
        // Returns this, so callers chaining getResourceManager().get(...) reach get below.
        return this;
    }

    /**
     * Makes a new instance on every call, with nothing cached, through the class's public
     * constructor taking one String. A class with no such constructor, or whose constructor
     * throws, gives an IllegalArgumentException that carries the class name and the reflective
     * cause.
     */
    public <T> T get(Class<T> keyClass) {
        try {
            return keyClass.getConstructor(String.class).newInstance("");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(keyClass.getName(), e);
        }
    }

    /** Error texts by code (also getErrorMessageFormatter). */
    public ErrorMessageFormatter getErrorMessages() {
        return errorMessages;
    }

    public ErrorMessageFormatter getErrorMessageFormatter() {
        return errorMessages;
    }

    public LanguageStore getLanguageStore() {
        return languageStore;
    }

    /** The unread counts by key (the tracking e-mails' under "绑定查询邮箱", the messages' under "UserCenter"). */
    public LifecycleScope getUnreadCount() {
        return unreadCounts;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public NameIndex getCountrySearch() {
        return countrySearch;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public BackendConfig getBackendConfig() {
        return backendConfig;
    }

    public PayService getPayService() {
        return payService;
    }

    public PayManager getPayManager() {
        return payManager;
    }

    public MessageStore getMessageStore() {
        return messageStore;
    }

    public AppUpdater updater() {
        return updater;
    }

    /**
     * The instance lock makes two racing first calls share one carrier manager. It is a separate
     * lock from the class lock that getInstance holds.
     */
    public synchronized CarrierManager getCarrierManager() {
        if (carrierManager == null) {
            carrierManager = new CarrierManager();
        }
        return carrierManager;
    }
}
