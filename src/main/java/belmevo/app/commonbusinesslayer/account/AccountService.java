/*
 * Holds the current account profile and the deals search's hot tags in memory. Setting the profile
 * replaces it and emits it to subscribers of getAccountChanges. Setting the hot tags emits
 * nothing, so readers must call getHotKeywords to see them.
 */
package belmevo.app.commonbusinesslayer.account;

import java.util.List;

import belmevo.app.commonbusinesslayer.config.HotSearchConfig;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;

/**
 * Holds the latest account profile and tells subscribers when it changes.
 */
public class AccountService {
    private final LifecycleSubject<AccountInfo> accountChanges = new LifecycleSubject<>();
    /**
     * Starts as an empty profile, so hasUnreadDeals answers false until the first profile is set.
     */
    private AccountInfo accountInfo = new AccountInfo();
    private List<HotSearchConfig> hotKeywords = java.util.Collections.emptyList();

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        accountChanges.onNext(accountInfo);
    }

    /** The hot search tags of the deals search, as last received (none before). */
    public List<HotSearchConfig> getHotKeywords() {
        return hotKeywords;
    }

    public void setHotKeywords(List<HotSearchConfig> hotKeywords) {
        this.hotKeywords = hotKeywords;
    }

    public boolean hasUnreadDeals() {
        return accountInfo.unreadDeals;
    }

    public LifecycleObservable<AccountInfo> getAccountChanges() {
        return accountChanges;
    }
}
