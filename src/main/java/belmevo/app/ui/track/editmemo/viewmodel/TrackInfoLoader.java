/*
 * Loads the server TrackInfo for one tracking number and reports the outcome at most once, to one
 * of two listeners. start looks up the local record and, if it already has a track info id,
 * fetches at once; otherwise it registers with the event registry, requests a sync and waits for
 * an OrderStateChangedEvent, where state 1 re-reads the local record and fetches with its id and
 * state -1 reports an error. The completed flag gates both deliver methods, so later responses,
 * errors or events are ignored.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.service.track.api.UserRepository;
import belmevo.app.service.track.api.model.TrackInfoResult;
import belmevo.app.service.track.sync.EventRegistry;
import belmevo.app.service.track.sync.event.OrderStateChangedEvent;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;

public class TrackInfoLoader {

    public TrackInfoLoader(
            String trackNo,
            Response.Listener<ApiResponse<TrackInfoResult>> resultListener,
            Response.ErrorListener errorListener
    ) {
        this.trackNo = trackNo;
        TrackComponent component = TrackComponent.getInstance();
        trackingDAL = component.trackingDAL();
        apiClient = component.userRepository();
        requestQueue = component.requestQueue();
        trackInfoCache = component.eventRegistry();
        loginState = component.loginState();
        this.resultListener = resultListener;
        this.errorListener = errorListener;
    }

    public final String trackNo;

    private final TrackingDAL trackingDAL;
    private final UserRepository apiClient;
    private final RequestQueueManager requestQueue;
    private final EventRegistry trackInfoCache;
    private final AccountManager loginState;

    private final Response.Listener<ApiResponse<TrackInfoResult>> resultListener;
    private final Response.ErrorListener errorListener;

    private ApiRequest request;

    private boolean cancelled = false;
    private boolean completed = false;
    private boolean started = false;

    public void onEventMainThread(OrderStateChangedEvent e) {
        // A loader that already finished drops its registration on the next event; this also
        // covers the state-1 branches that report an error without unregistering.
        if (cancelled || completed) {
            trackInfoCache.unregister(this);
            return;
        }

        switch (e.getState()) {
            case -1: {
                deliverError(new VolleyError("同步失败"));
                trackInfoCache.unregister(this);
                break;
            }
            case 1: {
                TrackingDALModel order = trackingDAL.getByTrackNo(trackNo);
                if (order == null) {
                    deliverError(new VolleyError("单号已删除"));
                    break;
                }
                String trackInfoId = order.getTrackInfoID();
                if (TextUtils.isEmpty(trackInfoId)) {
                    deliverError(new VolleyError("未能获得单号id"));
                    break;
                }

                fetchTrackInfo(trackInfoId);
                trackInfoCache.unregister(this);
                break;
            }
            // Other states are ignored and the loader stays registered.
            default: {
                break;
            }
        }
    }

    private void fetchTrackInfo(String trackInfoId) {
        // At most one network request per loader, even if both start and a sync event reach here.
        if(this.request != null) {
            return;
        }
        this.request = apiClient.getTrackInfo(
                trackInfoId,
                new ApiRequest.ResponseListener<TrackInfoResult>() {
                    @Override
                    public void onResponse(ApiResponse<TrackInfoResult> response) {
                        deliverResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        deliverError(error);
                    }
                });
        requestQueue.add(request);
    }

    private void deliverError(VolleyError error) {
        // Either delivery sets completed first, so once one listener has been called neither is
        // called again.
        if (completed || cancelled) {
            return;
        }
        completed = true;
        errorListener.onErrorResponse(error);
    }

    private void deliverResult(ApiResponse<TrackInfoResult> response) {
        if (completed || cancelled) {
            return;
        }
        completed = true;
        resultListener.onResponse(response);
    }

    private void deliverMessage(final String message) {
        // The error is handed to ToolsHelper.post instead of being reported inside start, and
        // still passes through deliverError's completed check.
        ToolsHelper.post(new Runnable() {
            @Override
            public void run() {
                deliverError(new VolleyError(message));
            }
        });
    }

    /**
     * Package-private; loadTrackInfo in the view model uses it with isCompleted to decide whether
     * this loader can be replaced.
     */
    boolean isCancelled() {
        return cancelled;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void start() {
        // Repeated calls do nothing, so a loader runs its lookup once.
        if(started) {
            return;
        }
        started = true;

        // Not being logged in and a missing local record both end in a posted error rather than a
        // request.
        if(!loginState.isLoggedIn()) {
            deliverMessage("未登录");
            return;
        }

        TrackingDALModel trackingDALModel = trackingDAL.getByTrackNo(trackNo);
        if (trackingDALModel == null) {
            deliverMessage("单号不存在");
            return;
        }
        String trackInfoId = trackingDALModel.getTrackInfoID();
        if (TextUtils.isEmpty(trackInfoId)) {
            // wait for the sync to deliver a track info id
            trackInfoCache.register(TrackInfoLoader.this);
            trackInfoCache.requestSync();
            return;
        }

        fetchTrackInfo(trackInfoId);
    }

}
