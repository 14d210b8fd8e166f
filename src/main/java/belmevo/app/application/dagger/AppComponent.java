/*
 * Holds four services passed in by the application's onCreate and returns them unchanged; nothing
 * here creates or replaces them, so each getter gives the same instance for the life of the
 * component.
 */
package belmevo.app.application.dagger;

import belmevo.app.application.UiBaseSharedPreferences;
import belmevo.app.commonbusinesslayer.account.AccountService;
import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.Tools.scope.LifecycleScope;

/**
 * The app-wide services that screens reach through YQApplication.getAppComponent(). The login state, the user state
 * and the user service are one source: the signed-in account.
 */
public class AppComponent {
    private final UiBaseSharedPreferences uiBaseSharedPreferences;
    private final AccountManager accountManager;
    private final AccountService accountService;
    private final LifecycleScope lifecycleScope;

    public AppComponent(UiBaseSharedPreferences uiBaseSharedPreferences, AccountManager accountManager,
                        AccountService accountService, LifecycleScope lifecycleScope) {
        this.uiBaseSharedPreferences = uiBaseSharedPreferences;
        this.accountManager = accountManager;
        this.accountService = accountService;
        this.lifecycleScope = lifecycleScope;
    }

    public UiBaseSharedPreferences getUiBaseSharedPreferences() {
        return uiBaseSharedPreferences;
    }

    /**
     * getLoginState, getUserState and getUserService all return the one AccountManager, so a
     * change made through any of them is seen through the others, and comparing their results
     * gives the same object.
     */
    public AccountManager getLoginState() {
        return accountManager;
    }

    public AccountManager getUserState() {
        return accountManager;
    }

    public AccountManager getUserService() {
        return accountManager;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public LifecycleScope getLifecycleScope() {
        return lifecycleScope;
    }
}
