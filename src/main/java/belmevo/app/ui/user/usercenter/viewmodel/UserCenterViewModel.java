package belmevo.app.ui.user.usercenter.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backendpay.model.PayPlan;
import belmevo.app.data.account.AccountManager;
import belmevo.app.data.user.UserInfo;
import belmevo.app.entity.product.ProductInfo;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.message.MessageStore;
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * State of the "me" tab: the signed-in account (null for a guest) and its membership, the number of
 * membership plans on sale, the tracking statistics (active numbers out of the allowed number), and the
 * unread counts of the messages and of the guest and settings rows. Re-read each time the tab starts.
 */
public class UserCenterViewModel extends MVVMViewModel {
    /** How many numbers a guest (free level) may track. */
    static final int GUEST_TRACK_LIMIT = 40;

    public final UnreadObservableInt unreadCount = new UnreadObservableInt();
    public final UnreadObservableInt badgeCount = new UnreadObservableInt();
    public final UnreadObservableInt logoutState = new UnreadObservableInt();
    public final ObservableField<Integer> vipCount = new ObservableField<>(0);
    public final ObservableField<UserInfo> account = new ObservableField<>();
    public final ObservableField<ProductInfo> userInfo = new ObservableField<>();
    public final ObservableField<Integer> currentValue = new ObservableField<>();
    public final ObservableField<Integer> totalValue = new ObservableField<>();

    @Override
    public void onLifecycleOwnerAttached(LifecycleOwner owner) {
        unreadCount.bind(AppContainer.getInstance().getUnreadCount(), owner.getLifecycle(), MessageStore.UNREAD_KEY);
    }

    @Override
    public void onLifecycleStart(LifecycleOwner owner) {
        AccountManager accountManager = AppContainer.getInstance().getAccountManager();
        UserInfo info = accountManager.isLoggedIn() ? accountManager.getUserInfo() : null;
        account.set(info);
        userInfo.set(info == null ? null : ProductInfo.of(info.getMemberInfo()));
        currentValue.set(new TrackingDAL().getActiveTrackings().size());
        totalValue.set(info == null || info.getMemberInfo().getMaxTrackings() <= 0
                ? GUEST_TRACK_LIMIT : info.getMemberInfo().getMaxTrackings());
        AppContainer.getInstance().getMessageStore().refresh();
        if (info != null) {
            loadPlans();
        }
    }

    private void loadPlans() {
        AppContainer container = AppContainer.getInstance();
        container.getRequestQueue().add(container.getPayService().getPlans(new ApiRequest.ResponseListener<List<PayPlan>>() {
            @Override
            public void onResponse(belmevo.app.backend.common.network.request.ApiResponse<List<PayPlan>> response) {
                List<PayPlan> plans = response.getData();
                vipCount.set(response.getCode() == 0 && plans != null ? plans.size() : 0);
            }
        }, error -> vipCount.set(0)));
    }
}
