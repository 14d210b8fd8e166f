/*
 * Loads a member's info and purchase records and exposes them as observable fields for the
 * membership screen. onCreate sends guests and level-0 accounts away through navigation events
 * and, for members, reads the stored member info and starts the records load. onStart and onStop
 * attach and detach the event bus so later user info changes refresh the info while the screen is
 * started. Callbacks set in the instance initializer derive productSpec from userInfo and
 * requestError from request and memberList, so the view only watches fields.
 */
package belmevo.app.ui.user.usermember.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.backendpay.model.PurchaseRecord;
import belmevo.app.backendpay.service.PayService;
import belmevo.app.data.user.UserEventBus;
import belmevo.app.data.user.UserInfo;
import belmevo.app.data.user.UserInfoChangedEvent;
import belmevo.app.data.account.AccountManager;
import belmevo.app.entity.product.ProductInfo;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class UserMemberViewModel extends MVVMViewModel {

    public ObservableField<UserInfo.MemberInfo> userInfo = new ObservableField<>();

    public ObservableField<List<PurchaseRecord>> memberList = new ObservableField<>();

    /**
     * Holds the request in flight: set at the start of loadMemberProducts and cleared by either
     * listener.
     */
    public ObservableField<ApiRequest> request = new ObservableField<>();

    /** The membership spec of the shown info, the records under their binder's name, and the load that failed. */
    public ObservableField<ProductInfo.ProductSpec> productSpec = new ObservableField<>();
    public ObservableField<List<PurchaseRecord>> purchaseRecords = memberList;
    public ObservableField<ApiRequest> requestError = new ObservableField<>();
    /**
     * The last non-null value of request, kept so requestError can still name it after request
     * goes back to null.
     */
    private ApiRequest lastRequest;

    {
        userInfo.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Recomputed on each change; a null member info yields a null spec instead of
                // calling ProductInfo.of.
                productSpec.set(userInfo.get() == null ? null : ProductInfo.of(userInfo.get()).getSpec());
            }
        });
        request.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // A new request clears any earlier error; when request returns to null while no
                // records are held, the load that just ended is reported as failed.
                if (request.get() != null) {
                    lastRequest = request.get();
                    requestError.set(null);
                } else if (memberList.get() == null) {
                    requestError.set(lastRequest);
                }
            }
        });
        memberList.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Example: a reload after a successful load fails; request goes null while the old
                // list is still held, so nothing is reported until memberList.set(null) lands here
                // with both null and sets requestError to lastRequest. A successful load sets a
                // list and so makes requestError null.
                requestError.set(memberList.get() == null && request.get() == null ? lastRequest : null);
            }
        });
    }

    /** Loads the records again after a failure. */
    public void reload() {
        loadMemberProducts();
    }

    /**
     * Both are set in onCreate; memberService stays null when onCreate returns early, which is how
     * onStart and onStop know to skip the bus.
     */
    private AccountManager userData;
    private UserEventBus memberService;

    private void refreshUserInfo() {
        // Reads through userData, so it can only run after onCreate has set that field.
        userInfo.set(userData.getUserInfo().getMemberInfo());
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        // Registered here and unregistered in onStop, so events arrive only while the screen is
        // started. A guest or a free account is sent on by onCreate, which then leaves memberService unset.
        if (memberService != null) {
            refreshUserInfo();
            memberService.register(this);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        userData = AppContainer.getInstance().getUserStore();
        if(!userData.isLoggedIn()){
            // Sets two navigation events in order, 10001 then 20001, and returns before
            // memberService is set.
            navigation.set(new NavigationEvent2(10001));
            navigation.set(new NavigationEvent2(20001));
            return ;
        }
        // A logged-in account whose member level is 0 gets 10002 in place of 10001, followed by
        // the same 20001.
        if(userData.getUserInfo().getMemberInfo().getLevel() == 0){
            navigation.set(new NavigationEvent2(10002));
            navigation.set(new NavigationEvent2(20001));
            return ;
        }
        memberService = AppContainer.getInstance().getUserEventBus();
        refreshUserInfo();
        loadMemberProducts();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        super.onStop(owner);
        if (memberService != null) {
            memberService.unregister(this);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UserInfoChangedEvent event){
        // Setting userInfo also recomputes productSpec through the callback in the initializer.
        refreshUserInfo();
    }



    public void loadMemberProducts(){
        PayService payService = AppContainer.getInstance().getPayService();
        // request is set before the call is queued, so its callback records it as lastRequest and
        // clears requestError before any response can arrive.
        request.set(payService.getMemberProducts(new ApiRequest.ResponseListener<List<PurchaseRecord>>() {
            @Override
            public void onResponse(ApiResponse<List<PurchaseRecord>> response) {
                // request is cleared before memberList is set; if memberList was still null, this
                // briefly sets requestError, which the memberList.set on the success path clears
                // again.
                request.set(null);
                if(response.getCode() == 0){
                    List<PurchaseRecord> list = response.getData();
                    // A success without data becomes an empty list, so a member with no records is
                    // told apart from a failed load, which leaves memberList null.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    memberList.set(list);
                    return;
                }
                memberList.set(null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                request.set(null);
                memberList.set(null);
            }
        }));

        // Queues the request just stored in request; a Volley request does nothing until it is
        // added to a queue, so request.get() still returns it here.
        AppContainer.getInstance().getRequestQueue().add(request.get());
    }
}
