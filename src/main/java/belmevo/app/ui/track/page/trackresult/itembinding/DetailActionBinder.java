/*
 * Binds a labelled refresh action whose label is the pair's string. A click passes this item's
 * tracking model, as a one-element list, to the parent page view model's updateBackendTracks.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import android.view.View;

import java.util.Collections;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemTrackResultInfoStateRefreshBinding;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;

public class DetailActionBinder extends BaseBinder<BindingPair<TrackResultItemViewModel, String>, ItemTrackResultInfoStateRefreshBinding> {


    /**
     * Override to provide the core binding logic
     *
     * @param observableBinding The binding
     * @param item              The model to be bind
     * @param binding           The binder to bind the model
     */
    @Override
    protected void bindItem(ObservableBinding observableBinding, final BindingPair<TrackResultItemViewModel, String> item, ItemTrackResultInfoStateRefreshBinding binding) {
        binding.setLabel(item.second);

        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackResultItemViewModel resultItemViewModel = item.first;
                // The tracking model is read at click time, not at bind time, so the model set
                // when the user taps is the one sent.
                resultItemViewModel.parentViewModel.updateBackendTracks(Collections.<TrackingDALModel>singletonList(resultItemViewModel.trackingModel.get()));
            }
        });
    }
}
