package belmevo.app.commonbusinesslayer.campaign;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import java.util.Collections;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.JsonBodyRequest;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;

/**
 * The campaign of the result page, read once from the "campaign" configuration (/api/config): it is shown until it
 * ends or the user closes it. Each new answer is told on the observable.
 */
public class CampaignManager {
    public static final String CONFIG_URL = "https://api.parcels.example/api/config";
    private final RequestQueueManager queue;
    private final SharedPreferences dismissed;
    private final LifecycleSubject<CampaignInfo> changes = new LifecycleSubject<>();
    private CampaignInfo info;
    private boolean loading;

    public CampaignManager(Context context, RequestQueueManager queue) {
        this.queue = queue;
        this.dismissed = context.getSharedPreferences("track_campaigns", Context.MODE_PRIVATE);
    }

    /** The last answer; the first call asks for it (null until it comes). */
    public synchronized CampaignInfo getCampaignInfo() {
        if (info == null && !loading) {
            loading = true;
            queue.add(new ApiRequest<>(new JsonBodyRequest(new ApiConfig(CONFIG_URL, null, null), Collections.singletonMap("name", "campaign")),
                    JsonObject.class, (ApiRequest.ResponseListener<JsonObject>) response -> loaded(
                    response.getCode() == 0 && response.getData() != null
                            ? new com.google.gson.Gson().fromJson(response.getData(), CampaignItem.class) : null),
                    error -> loaded(null), null));
        }
        return info;
    }

    private void loaded(CampaignItem campaign) {
        CampaignInfo loadedInfo;
        synchronized (this) {
            loading = false;
            info = loadedInfo = new CampaignInfo(campaign, System.currentTimeMillis());
        }
        changes.onNext(loadedInfo);
    }

    public CampaignItem getCampaignItem() {
        CampaignInfo current = getCampaignInfo();
        return current == null ? null : current.campaign;
    }

    public CampaignItem getCampaign() {
        return getCampaignItem();
    }

    public LifecycleObservable<CampaignInfo> getCampaignObservable() {
        return changes;
    }

    /** Shown while it has not ended and the user has not closed it. */
    public boolean shouldShowCampaign(CampaignItem campaign) {
        return campaign != null && (campaign.endTime == 0 || campaign.endTime > System.currentTimeMillis())
                && !dismissed.getBoolean(String.valueOf(campaign.id), false);
    }

    public void dismissCampaign(CampaignItem campaign) {
        if (campaign != null) {
            dismissed.edit().putBoolean(String.valueOf(campaign.id), true).apply();
        }
    }

    public String getCampaignImage(CampaignItem campaign) {
        return campaign == null ? null : campaign.image;
    }

    /** The analytics label of the current campaign. */
    public String getEventLabel() {
        CampaignItem campaign = getCampaignItem();
        return campaign == null ? "" : campaign.id;
    }
}
