/*
 * Holds the three advanced filter choices (tag, package state, carrier) as nullable observable
 * ints shared by the filter row binders. The constructor fills them from the filter JSON stored in
 * TrackSettings. save writes them back as a type-4 TrackQueryFilter, which TrackFilterManager
 * turns into a list filter. onActivityResult takes the picker results for request codes 20001 to
 * 20003 and writes them into the matching field.
 */
package belmevo.app.ui.track.page.trackfilter.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import belmevo.app.ui.track.filter.TrackQueryFilter;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.settings.TrackSettings;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackAdvancedFilterViewModel extends MVVMViewModel {
    /**
     * Each filter field is marked as instance-state so it is kept with the screen's saved state;
     * null means that criterion is not applied.
     */
    @InstanceUtils.InstanceStateField
    public YQObservableInt tagFilter = new YQObservableInt();
    @InstanceUtils.InstanceStateField
    public YQObservableInt packageStateFilter = new YQObservableInt();
    @InstanceUtils.InstanceStateField
    public YQObservableInt carrierFilter = new YQObservableInt();
    private TrackSettings preferences = TrackComponent.get().getSettings();
    /** Tells the filter rows that the three filters were cleared together. */
    public final ResetSignal resetSignal = new ResetSignal();

    public static class ResetSignal extends SingleUIEvent<Boolean> {
        public void reset() {
            set(Boolean.TRUE);
        }
    }

    public TrackAdvancedFilterViewModel() {
        // 读取已保存的追踪筛选条件
        String queryJson = preferences.getFilterJson();
        // Null or empty JSON leaves all three filters null.
        if (!TextUtils.isEmpty(queryJson)) {
            Gson gson = new Gson();
            TrackQueryFilter trackQueryFilter = gson.fromJson(queryJson, TrackQueryFilter.class);
            // The saved type is not checked, so the three fields are copied from whatever filter
            // was stored last.
            if (trackQueryFilter != null) {
                tagFilter.setValue(trackQueryFilter.getCategory());
                packageStateFilter.setValue(trackQueryFilter.getPackageStatus());
                carrierFilter.setValue(trackQueryFilter.getCarrier());
            }
        }
    }

    /** Saves the three filters as the main list's filter (TrackSettings, see AdvancedFilterBinder's confirm). */
    public void save() {
        // With nothing chosen the stored JSON is set to null; TrackFilterManager.updateFilter
        // parses null JSON as a null query, type 0, which passes every track.
        if (tagFilter.getValue() == null && packageStateFilter.getValue() == null && carrierFilter.getValue() == null) {
            preferences.setFilterJson(null);
        } else {
            TrackQueryFilter trackQueryFilter = new TrackQueryFilter();
            // 4：高级筛选（标签、包裹状态、运输商）
            trackQueryFilter.setType(4);
            // Unset criteria stay null in the query, and TrackFilterManager's type-4 test skips
            // null fields, e.g. only carrier 100 set filters by carrier alone.
            trackQueryFilter.setCategory(tagFilter.getValue());
            trackQueryFilter.setPackageStatus(packageStateFilter.getValue());
            trackQueryFilter.setCarrier(carrierFilter.getValue());
            preferences.setFilterJson(new Gson().toJson(trackQueryFilter));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, so the earlier choice stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20001:
                    int tagKey = data.getIntExtra("tagKey", -1);
                    // A missing tagKey extra reads as -1, which is stored as null and clears the
                    // tag filter.
                    tagFilter.setValue(tagKey != -1 ? tagKey : null);
                    break;
                case 20002:
                    int tagAction = data.getIntExtra("ACTION_TYPE", -1);
                    // Only action type 1 updates the state filter; other action types leave it as
                    // it was.
                    if (tagAction == 1) {
                        Bundle extra = data.getBundleExtra("EXTRA");
                        // A missing EXTRA bundle or RESULT key both give -1 and clear the state
                        // filter.
                        int result = extra == null ? -1 : extra.getInt("RESULT", -1);
                        packageStateFilter.setValue(result != -1 ? result : null);
                    }
                    break;
                case 20003:
                    int carrierId = data.getIntExtra("KEY_CARRIER_ID", -1);
                    // A missing KEY_CARRIER_ID likewise reads as -1 and clears the carrier filter.
                    carrierFilter.setValue(carrierId != -1 ? carrierId : null);
                    break;
            }
        }
    }
}
