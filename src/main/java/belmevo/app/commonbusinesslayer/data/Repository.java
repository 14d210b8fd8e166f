package belmevo.app.commonbusinesslayer.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import belmevo.app.commonbusinesslayer.campaign.CommonEntrance;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * What the deals page knows of its configs: the route setting for Flutter, the floating campaign
 * entrance and the one-time popup campaign, and which of them the user closed or saw.
 */
public class Repository {
    private static final Gson GSON = new Gson();
    private final Context context;
    private final DataStore store;
    private final DataService service;

    public Repository(Context context, DataStore store, DataService service) {
        this.context = context;
        this.store = store;
        this.service = service;
    }

    /** The route config as JSON text, or null before it was loaded. */
    public String routeSetting() {
        return store.getConfig(DataService.ROUTE);
    }

    /** Tells a new subscriber the last loaded entrance config, then each newly loaded one. */
    public LifecycleObservable<String> getUserEntranceConfigObservable() {
        return service.entranceObservable();
    }

    /** The popup campaign. */
    public CommonEntrance getCommonEntrance() {
        return entrance(DataService.CAMPAIGN);
    }

    /** The floating entrance. */
    public CommonEntrance getCampaignEntrance() {
        return entrance(DataService.ENTRANCE);
    }

    private CommonEntrance entrance(String name) {
        String json = store.getConfig(name);
        try {
            return json == null ? null : GSON.fromJson(json, CommonEntrance.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Enabled, not expired, with an image, and neither closed nor (popup) seen. */
    public boolean isEntranceAvailable(CommonEntrance entrance) {
        return entrance != null && entrance.isAvailable(System.currentTimeMillis()) && entrance.image() != null
                && entrance.getId() != null && !store.isClosed(entrance.getId());
    }

    public String getUserId() {
        return CookieStore.getValue("uid");
    }

    /** The image for the current theme: the dark one in dark mode when there is one. */
    public String getEntranceImageUrl(CommonEntrance entrance) {
        String dark = entrance.darkImage();
        return ViewUtils.isDarkMode(context) && dark != null ? dark : entrance.image();
    }

    public void dismissEntrance(CommonEntrance entrance) {
        store.close(entrance.getId());
    }

    /** The popup campaign's id, which its events are reported under. */
    public String popupEventAction() {
        return popupCampaign();
    }

    public String popupCampaign() {
        CommonEntrance popup = getCommonEntrance();
        return popup == null ? null : popup.getId();
    }

    public void markPopupShown(String campaignId) {
        if (campaignId != null) {
            store.close(campaignId);
        }
    }
}
