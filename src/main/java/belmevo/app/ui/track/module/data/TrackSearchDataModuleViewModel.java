/*
 * Runs a tracking-record search on each query change and publishes the matches paired with the
 * normalized tracking number. Each new query cancels the previous task before starting another.
 * The callback converts raw record/detail pairs into TrackSearchDataResult objects owned by this
 * view model.
 */
package belmevo.app.ui.track.module.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.Tools.ResultCallback;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;

public class TrackSearchDataModuleViewModel extends ModuleViewModel<BindingPair<String, List<TrackSearchDataResult>>> implements QueryListener {

    /**
     * The search in flight, or null when idle; it is kept so the next query can cancel it.
     */
    private TrackSearchDataTask searchTask;


    /**
     * keys is the raw list delivered by the task. Each element is a record paired with its detail
     * map and is cast back to that type here.
     */
    private void postResults(String normalizedTrackNo, List keys) {
        List<TrackSearchDataResult> results = new ArrayList<>();

        for (Object o : keys) {
            BindingPair<TrackingDALModel, Map<String, String>> p = (BindingPair<TrackingDALModel, Map<String, String>>) o;
            TrackSearchDataResult r = new TrackSearchDataResult(this, p.a, p.b);
            results.add(r);
        }

        data.set(BindingPair.of(normalizedTrackNo, results));
    }

    @Override
    public void onQueryChanged(String query) {
        if (searchTask != null) {
            searchTask.cancel();
            searchTask = null;
        }
        // An empty query publishes null, which clears the data results instead of searching.
        if (TextUtils.isEmpty(query)) {
            data.set(null);
        } else {
            // The normalized number is captured for the published pair, while the search itself
            // runs on the raw query text.
            final String trackNo = TrackNOValidation.normalizedTrackNO(query);
            searchTask = new TrackSearchDataTask(new ResultCallback<List<BindingPair<TrackingDALModel, Map<String, String>>>>() {
                @Override
                public void call(List<BindingPair<TrackingDALModel, Map<String, String>>> result) {
                    postResults(trackNo, result);
                }
            });
            searchTask.search(query);
        }
    }
}
