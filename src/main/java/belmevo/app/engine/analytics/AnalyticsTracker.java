package belmevo.app.engine.analytics;

import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.user.model.AccountInfo;

/**
 * Who the deal statistics and links are for: the signed-in account, by its session cookie.
 */
public class AnalyticsTracker {
    private final AccountManager accounts;

    public AnalyticsTracker(AccountManager accounts) {
        this.accounts = accounts;
    }

    /** The signed-in account, or null when signed out. */
    public AccountInfo getAccount() {
        String uid = CookieStore.getValue("uid");
        return accounts.isLoggedIn() && uid != null ? new AccountInfo(uid) : null;
    }
}
