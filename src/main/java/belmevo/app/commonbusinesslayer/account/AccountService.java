package belmevo.app.commonbusinesslayer.account;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;

/**
 * Holds the latest account profile and tells subscribers when it changes.
 */
public class AccountService {
    private final LifecycleSubject<AccountInfo> accountChanges = new LifecycleSubject<>();
    private AccountInfo accountInfo = new AccountInfo();

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        accountChanges.onNext(accountInfo);
    }

    public boolean hasUnreadDeals() {
        return accountInfo.unreadDeals;
    }

    public LifecycleObservable<AccountInfo> getAccountChanges() {
        return accountChanges;
    }
}
