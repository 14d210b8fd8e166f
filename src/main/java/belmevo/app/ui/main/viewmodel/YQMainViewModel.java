package belmevo.app.ui.main.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.application.YQApplication;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.commonbusinesslayer.account.AccountInfo;
import belmevo.app.commonbusinesslayer.account.AccountService;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.scope.LifecycleScope;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * M 管理 Fragment 间共享数据
 */
public class YQMainViewModel extends MVVMViewModel {
    /**
     * Tab type 0 is the initial tab.
     */
    public YQObservableInt selectedTab = new YQObservableInt(0);
    /**
     * Filled in onCreate and handed to the page of tab type 0.
     */
    public Bundle pendingArguments = new Bundle();
    public UnreadObservableInt trackUnread = new UnreadObservableInt(0);
    public UnreadObservableInt dealsUnread = new UnreadObservableInt(0);
    public UnreadObservableInt userCenterUnread = new UnreadObservableInt(0);
    public ObservableField<AccountInfo> accountInfo = new ObservableField<>();

    private Set<LifecycleObservable.Subscription> subscriptions = new HashSet<>();
    private boolean loggedIn = false;

    private void updateAccount(AccountService accountService) {
        accountInfo.set(accountService.getAccountInfo());
        // Stored as a 0/1 flag rather than a count.
        dealsUnread.set(accountService.hasUnreadDeals() ? 1 : 0);
    }

    /**
     * Navigates only when the state actually differs from the last seen value. Code 20001
     * recreates the activity, and repeated notifications with the same state do nothing.
     */
    private void onLoginChanged(AppComponent appComponent) {
        boolean loggedIn = appComponent.getLoginState().isLoggedIn();
        if (loggedIn != this.loggedIn) {
            this.loggedIn = loggedIn;
            navigator.navigate(20001);
        }
    }

    @Override
    public void onBind(LifecycleOwner lifecycleOwner) {
        super.onBind(lifecycleOwner);
        AppComponent appComponent = YQApplication.getAppComponent();
        LifecycleScope lifecycleScope = appComponent.getLifecycleScope();
        // Records the starting state before subscribing, so onLoginChanged compares against it.
        this.loggedIn = appComponent.getUserState().isLoggedIn();

        trackUnread.attach(lifecycleScope, lifecycleOwner.getLifecycle(), "Track");
        dealsUnread.attach(lifecycleScope, lifecycleOwner.getLifecycle(), "Deals");
        userCenterUnread.attach(lifecycleScope, lifecycleOwner.getLifecycle(), "UserCenter");

        AccountService accountService = appComponent.getAccountService();
        subscriptions.add(accountService.getAccountChanges().observe(lifecycleOwner.getLifecycle(), () -> updateAccount(accountService)));
        subscriptions.add(appComponent.getUserService().getLoginChanges().observe(lifecycleOwner.getLifecycle(), () -> onLoginChanged(appComponent)));
    }

    @Override
    public boolean onCreate(Bundle savedInstanceState, Intent intent) {
        final String url = getUrlFromIntent(intent);
        if (intent.getExtras() != null) {
            pendingArguments.putAll(intent.getExtras());
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("belmevo://deal") || url.startsWith("belmevo://deals.parcels.example/")
                    || url.startsWith("parcelapp://deals.parcelapp.example/")) {
                selectedTab.set(1);
            } else if (url.startsWith("belmevo://usercenter") || url.startsWith("belmevo://user.parcels.example/")) {
                selectedTab.set(2);
            } else {
                pendingArguments.putString("url", url);
            }
        }
        return true;
    }

    private String getUrlFromIntent(Intent intent) {
        final String url;
        // Only the URL is dropped here; onCreate still copies the extras.
        if ((Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY & intent.getFlags()) != 0) {
            // Ignore intents relaunched from recent tasks
            url = null;
        } else {
            String intentAction = intent.getAction();
            String intentData = intent.getDataString();
            // Only ACTION_VIEW with non-empty data yields a URL.
            if (Intent.ACTION_VIEW.equals(intentAction)
                    && !TextUtils.isEmpty(intentData)) {
                url = intentData;
            } else {
                url = null;
            }
        }
        return url;
    }
}
