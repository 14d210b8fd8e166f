/*
 * Holds the state of the memo-editing screen for one tracking number: the local alias and tag type
 * read from the tracking store, and the server-side memo, label, priority and date filled from a
 * TrackInfo loaded through TrackInfoLoader. initialize sets trackNo, which every lookup of the
 * local record uses. save validates the input, then either writes only the local fields when no
 * track info is loaded, or sends a server update and writes locally once it succeeds. Back
 * presses, dialogs and pickers meet in onBackPressed and onActivityResult, which choose between
 * cancelling a save, asking to discard and closing.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.TimeFormatter;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.service.track.api.UserRepository;
import belmevo.app.service.track.api.model.TrackInfo;
import belmevo.app.service.track.api.model.TrackInfoResult;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.navigation.binding.TrackNoteBinder;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class TrackEditMemoViewModel extends MVVMViewModel implements TrackNoteBinder.NoteViewModel {
    @InstanceUtils.InstanceStateField
    private String from;
    @InstanceUtils.InstanceStateField
    private String trackNo;
    @InstanceUtils.InstanceStateField
    public final YQObservableString trackNoAlias = new YQObservableString("");
    @InstanceUtils.InstanceStateField
    public final YQObservableInt tagType = new YQObservableInt();

    public final ObservableField<TrackInfo> trackInfo = new ObservableField<>();
    public final YQObservableString memoText = new YQObservableString("");
    public final YQObservableString memoLabel = new YQObservableString("");
    public final YQObservableInt priority = new YQObservableInt();
    public final YQObservableString date = new YQObservableString("");

    /**
     * Non-null while a load is in flight; the binding shows the loading icon then, and
     * loadTrackInfo refuses to start a second load.
     */
    public ObservableField<TrackInfoLoader> trackInfoLoader = new ObservableField<>();
    /**
     * Holds the pending server update so a back press or the 20003 result can cancel it; null when
     * no save is running.
     */
    public ObservableField<ApiRequest> saveRequest = new ObservableField<>();

    public TrackEditMemoViewModel() {
        TrackComponent component = TrackComponent.getInstance();
        resources = component.errorMessageFormatter();
        apiClient = component.userRepository();
        requestQueue = component.requestQueue();
        trackingDAL = component.trackingDAL();
    }

    private void saveLocally() {
        String alias = trackNoAlias.get();
        if(alias != null && alias.length() > 200){
            // Repeats validateInput's 200-character alias limit; when it fails nothing is written
            // and no event is tracked.
            messageEvent.set(resources.formatMessage(-11010201, 200));
            return;
        }

        String state = "";
        TrackingDALModel order = trackingDAL.getByTrackNo(trackNo);
        if (order != null){
            // state records presence before and after the write as digits, alias first then tag
            // type; an order that had an alias but no tag, saved with the alias cleared and a tag
            // chosen, gives "10->01". With no local record state stays empty.
            String before = TextUtils.isEmpty(order.getTrackNoAlias()) ? "0" : "1";
            state = before+ (order.getTagType()==null? "0": "1");

            order.setTrackNoAlias(alias);
            Integer type = tagType.get();
            order.setTagType(tagType.get());

            trackingDAL.update(new TrackingDALModel[]{order});

            String after = TextUtils.isEmpty(alias) ? "0" : "1";
            state += "->" + after + (type == null ? "0": "1");
        }
        EventTracker.track("单号备注页-保存", from + " | " + state);
    }

    private void cancelSaveRequest() {
        Request request = this.saveRequest.get();
        if (request != null) {
            request.cancel();
            // Clearing the field after cancelling lets onBackPressed and save see that no save is
            // pending.
            this.saveRequest.set(null);
        }
    }

    private final ErrorMessageFormatter resources;
    private final UserRepository apiClient;
    private final RequestQueueManager requestQueue;
    private final TrackingDAL trackingDAL;

    private boolean validateInput() {
        String alias = trackNoAlias.get();
        if (alias != null && alias.length() > 200) {
            messageEvent.set(resources.formatMessage(-11010201, 200));
            return false;
        }

        // Memo and label limits apply only when track info is loaded, since only then are they
        // sent to the server.
        TrackInfo info = trackInfo.get();
        if (info != null) {
            String memo = memoText.get();
            if (!TextUtils.isEmpty(memo)) {
                if (memo.length() > 500) {
                    messageEvent.set(resources.formatMessage(-11010304, 500));
                    return false;
                }
            }
            String label = memoLabel.get();
            if (!TextUtils.isEmpty(label)) {
                if (label.length() > 100) {
                    messageEvent.set(resources.formatMessage(-11010302, 100));
                    return false;
                }
                // The anchored pattern requires the whole label to consist of ASCII letters,
                // digits, underscore, hyphen, space and the listed punctuation; any other
                // character, such as a non-ASCII letter, fails.
                if(!Pattern.compile("^[\\!@#$%^&*()+,~'\"\" ?/|\\[\\]{}.:;=<>a-zA-Z0-9_-]+$").matcher(label).find()) {
                    messageEvent.set(resources.getMessage(-11010303));
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isSameText(String a, String b) {
        // Treats null and empty as the same, so an unset server memo and a cleared field do not
        // count as a change.
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return TextUtils.equals(a, b);
    }

    private boolean isEqualValue(Object a, Object b) {
        // Null-safe equality; two nulls are equal, so an unset priority matches a null from the
        // server.
        return a == b || (a != null && a.equals(b));
    }

    private boolean hasChanges() {
        TrackingDALModel order = trackingDAL.getByTrackNo(trackNo);
        // With no local record there is nothing to compare, so back closes without asking.
        if (order == null) {
            return false;
        }
        if (!isSameText(order.getTrackNoAlias(), trackNoAlias.get())) {
            return true;
        }
        if (!isEqualValue(order.getTagType(), tagType.get())) {
            return true;
        }

        // Server fields are compared only when track info is loaded; a local alias or tag change
        // alone is enough to trigger the discard prompt.
        TrackInfo info = trackInfo.get();
        if (info == null) {
            return false;
        }
        if(!isSameText(info.getMemo(), memoText.get())) {
            return true;
        }
        if(!isSameText(info.getLabel(), memoLabel.get())) {
            return true;
        }
        if(!isSameText(info.getDate(), date.get())) {
            return true;
        }
        return !isEqualValue(info.getPriority(), priority.get());
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        // Runs on every start, so returning to the screen reloads track info unless a load is
        // still running.
        loadTrackInfo();
    }

    @Override
    public boolean initialize(Bundle bundle, Intent intent) {
        from = bundle.getString("from");
        trackNo = bundle.getString("trackNo");
        // An empty trackNo or a missing local record returns false; by the last line trackNo is
        // known non-empty, so a record that exists always yields true.
        if (TextUtils.isEmpty(trackNo)) {
            return false;
        }
        TrackingDALModel trackingDALModel = trackingDAL.getByTrackNo(trackNo);
        if (trackingDALModel == null) {
            return false;
        }
        trackNoAlias.set(trackingDALModel.getTrackNoAlias());
        tagType.set(trackingDALModel.getTagType());
        return !TextUtils.isEmpty(trackNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10004: {
                if (resultCode == Activity.RESULT_OK) {
                    // Both the tag and priority pickers use -1 as the missing-extra default and
                    // store it as null rather than as a value.
                    int value = data.getIntExtra("tagKey", -1);
                    tagType.set(value == -1 ? null : value);
                }
                break;
            }
            case 20001: {
                if (resultCode == Activity.RESULT_OK) {
                    int value = data.getIntExtra("pt", -1);
                    priority.set(value == -1 ? null : value);
                }
                break;
            }
            case 20002: {
               if (resultCode == Activity.RESULT_OK) {
                   int action = data.getIntExtra("ACTION_TYPE", -1);
                   // Only ACTION_TYPE 1 from the confirm dialog closes the screen through
                   // navigation code 1; any other reply keeps editing.
                   if(action == 1) {
                       navigationEvent.set(new NavigationEvent2(1));
                   }
               }
               break;
            }
            case 20003: {
                Logger.log("请求取消");
                // 20003 pairs with the ActivityResultHandler created in the activity for
                // saveRequest; whatever the result code, the pending save is cancelled.
                cancelSaveRequest();
                break;
            }
        }
    }

    public void loadTrackInfo() {
        // if not login, just stop track-info loading no matter what's happening.
        boolean isLogin = TrackComponent.getInstance().loginState().isLoggedIn();
        if (!isLogin) {
            return;
        }

        final TrackInfoLoader loader = trackInfoLoader.get();
        // A running loader blocks a new load; a finished or cancelled one is dropped and replaced.
        if (loader != null) {
            if(loader.isCancelled() || loader.isCompleted()) {
                trackInfoLoader.set(null);
            } else {
                return;
            }
        }

        TrackInfoLoader info = new TrackInfoLoader(
                trackNo,
                new Response.Listener<ApiResponse<TrackInfoResult>>() {
                    @Override
                    public void onResponse(ApiResponse<TrackInfoResult> response) {
                        // Clearing the loader first lets the binding switch from the loading icon
                        // to the values or title area once trackInfo is set.
                        TrackEditMemoViewModel.this.trackInfoLoader.set(null);

                        int code = response.getCode();
                        // A nonzero code is treated as failure: the message for that code is shown
                        // and track info is set to null, which shows the title area.
                        if (code != 0) {
                            String message = TrackEditMemoViewModel.this.resources.getMessage(code);
                            TrackEditMemoViewModel.this.messageEvent.set(message);
                            TrackEditMemoViewModel.this.trackInfo.set(null);
                            return;
                        }

                        TrackInfoResult result = response.getData();
                        TrackEditMemoViewModel.this.trackInfo.set(result.getTrackInfo());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        TrackEditMemoViewModel.this.messageEvent.set(CommonMessages.networkError.get());
                        TrackEditMemoViewModel.this.trackInfoLoader.set(null);
                        TrackEditMemoViewModel.this.trackInfo.set(null);
                    }
                });
        // Storing the loader before start means any callback, which clears trackInfoLoader, runs
        // after this set rather than being overwritten by it.
        this.trackInfoLoader.set(info);
        info.start();
    }

    public void onBackPressed() {
        // A back press during a save only cancels it and keeps the screen open; the next back
        // press checks for changes.
        if (saveRequest.get() != null) {
            cancelSaveRequest();
        } else {
            if (hasChanges()) {
                // ask whether to discard the changes
                navigationEvent.set(new NavigationEvent2(20002));
            } else {
                navigationEvent.set(new NavigationEvent2(1));
            }
        }
    }

    public void save() {
        if (!validateInput()) {
            return;
        }

        // A save already in flight is cancelled before a new one, so only the latest request's
        // callbacks can close the screen.
        cancelSaveRequest();

        TrackInfo info = trackInfo.get();
        // Without track info, for example when logged out or after a failed load, only the alias
        // and tag type are saved and the screen closes.
        if (info == null) {
            saveLocally();
            navigationEvent.set(new NavigationEvent2(1));
            return;
        }

        Request request = saveRequest.get();
        if(request != null) {
            request.cancel();
        }

        Integer priority = this.priority.get();

        String label = this.memoLabel.get();
        if(TextUtils.isEmpty(label)) {
            label = null;
        }

        String memo = this.memoText.get();
        if(TextUtils.isEmpty(memo)) {
            memo = null;
        }

        String date = this.date.get();
        Date tDate = null;
        if(!TextUtils.isEmpty(date)) {
            // The date text is parsed with the same yyyy-MM-dd pattern the date picker click uses;
            // an empty date sends null.
            tDate = TimeFormatter.parseDate(date, "yyyy-MM-dd", TimeZone.getDefault());
        }

        ApiRequest updateRequest = apiClient.updateTrackInfo(
                info.getId(),
                priority,
                label,
                memo,
                tDate,
                new ApiRequest.ResponseListener<Map>() {
                    @Override
                    public void onResponse(ApiResponse<Map> response) {
                        saveRequest.set(null);

                        int code = response.getCode();
                        // Code 0 means success: local fields are written only then, so a failed
                        // server update leaves the local alias and tag untouched and the screen
                        // open.
                        if (code == 0) {
                            saveLocally();
                            navigationEvent.set(new NavigationEvent2(1));
                            return;
                        }

                        String errorMessage = resources.getResponseMessage(code, response.getMessage(), response.getData());
                        messageEvent.set(errorMessage);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        saveRequest.set(null);
                        String message = CommonMessages.networkError.get();
                        messageEvent.set(message);
                    }
                });
        // The request is stored before it is queued so back presses and the 20003 result can
        // cancel it at once.
        saveRequest.set(updateRequest);
        requestQueue.add(updateRequest);
    }

    @Override
    public YQObservableString getAliasField() {
        return trackNoAlias;
    }

    @Override
    public YQObservableInt getTagTypeField() {
        return tagType;
    }

    @Override
    public SingleUIEvent<NavigationEvent2> getNavigationEvent() {
        return navigationEvent;
    }
}
