package belmevo.app.ui.track.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.commonbusinesslayer.language.LanguageStore;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * The track screens' settings, kept in the "track_settings" preferences: the main list's filter, one-time guides
 * and confirms, the input mode, recent carriers and the limits.
 */
public class TrackSettings {
    private static final int RECENT_CARRIERS = 10;
    private final SharedPreferences preferences;
    private final TrackingDAL trackingDal;
    private final LanguageStore languageStore;
    /** Not kept: whether a result page's pop-up menu is open. */
    private boolean menuShowing;

    public TrackSettings(Context context, TrackingDAL trackingDal) {
        this.preferences = context.getSharedPreferences("track_settings", Context.MODE_PRIVATE);
        this.trackingDal = trackingDal;
        this.languageStore = new LanguageStore(context);
    }

    private boolean flag(String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }

    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The main list's filter, a TrackQueryFilter as JSON; null when none. */
    public String getFilterJson() {
        return preferences.getString("filterJson", null);
    }

    public void setFilterJson(String filterJson) {
        preferences.edit().putString("filterJson", filterJson).apply();
    }

    /** The tag types the stored numbers carry, as text keys, in first-use order. */
    public List<String> getCategories() {
        Set<String> keys = new LinkedHashSet<>();
        for (TrackingDALModel model : trackingDal.getAll()) {
            if (model.getTagType() != null && model.getTagType() != 0) {
                keys.add(String.valueOf(model.getTagType()));
            }
        }
        return new ArrayList<>(keys);
    }

    /** The language events are translated to: the one chosen in the settings (translation language). */
    public String getLanguage() {
        return languageStore.getLanguage();
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void setMenuShowing(boolean showing) {
        menuShowing = showing;
    }

    /** Most recent first. */
    public List<String> getLatestCarrier() {
        String text = preferences.getString("recentCarriers", "");
        return TextUtils.isEmpty(text) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(text.split(",")));
    }

    public void setRecentCarrier(int carrierId) {
        List<String> ids = getLatestCarrier();
        ids.remove(String.valueOf(carrierId));
        ids.add(0, String.valueOf(carrierId));
        preferences.edit().putString("recentCarriers", TextUtils.join(",", ids.subList(0, Math.min(ids.size(), RECENT_CARRIERS)))).apply();
    }

    public boolean isArchiveGuideEnabled() {
        return flag("archiveGuide", true);
    }

    public void setArchiveGuideEnabled(boolean enabled) {
        put("archiveGuide", enabled);
    }

    public boolean isFilterEnabled() {
        return flag("filterGuide", true);
    }

    public void setFilterGuideEnabled(boolean enabled) {
        put("filterGuide", enabled);
    }

    public boolean needsConfirm() {
        return flag("archiveConfirm", true);
    }

    public void setNeedsConfirm(boolean needsConfirm) {
        put("archiveConfirm", needsConfirm);
    }

    public boolean isMultiTrackMode() {
        return flag("multiTrackMode", false);
    }

    public void setMultiTrackMode(boolean multi) {
        put("multiTrackMode", multi);
    }

    public boolean isGuidePending() {
        return flag("guidePending", true);
    }

    public void setGuidePending(boolean pending) {
        put("guidePending", pending);
    }

    /** True the first time only: the result page's guide is shown once. */
    public boolean consumeResultGuide() {
        boolean pending = flag("resultGuidePending", true);
        if (pending) {
            put("resultGuidePending", false);
        }
        return pending;
    }

    public boolean isHintVisible() {
        return flag("hintVisible", true);
    }

    public void setHintVisible(boolean visible) {
        put("hintVisible", visible);
    }

    public boolean isShowArchived() {
        return flag("showArchived", false);
    }

    public void setShowArchived(boolean showArchived) {
        put("showArchived", showArchived);
    }

    public boolean isTipEnabled() {
        return flag("editTip", true);
    }

    public void setTipEnabled(boolean enabled) {
        put("editTip", enabled);
    }

    /** How many numbers may be kept (active ones, and all together). */
    public int getMaxTrackCount() {
        return preferences.getInt("maxTrackCount", 40);
    }

    public int getTrackLimit() {
        return getMaxTrackCount();
    }

    public int getMaxActiveCount() {
        return getMaxTrackCount();
    }

    /** The share of users given the new carrier chooser. */
    public Rollout getRollout() {
        return new Rollout(preferences.getInt("carrierChooserRollout", 50));
    }

    public static class Rollout {
        private final int percent;

        Rollout(int percent) {
            this.percent = percent;
        }

        public int getPercent() {
            return percent;
        }
    }
}
