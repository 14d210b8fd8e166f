/*
 * Binds the compact row view for a tracking item. It observes only the tracking model, shows its
 * state text, and makes the whole row dispatch a navigation event with the track number when
 * tapped. A null model leaves the view unchanged.
 */
package belmevo.app.ui.track.trackmain.cell;

import android.view.View;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemCommonTrackNoLoadingBinding;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainItemViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class TrackMainSummaryCell extends BaseBinder<TrackMainItemViewModel, ItemCommonTrackNoLoadingBinding> {
    @Override
    protected void bindItem(ObservableBinding lifecycle, final TrackMainItemViewModel item, final ItemCommonTrackNoLoadingBinding binding) {
        lifecycle.bindField1(item.trackingModel, new ObservableBinding.Mapper1<TrackingDALModel>() {
            @Override
            public ObservableBinding[] call(final TrackingDALModel trackingModel) {
                if (trackingModel == null)
                    return new ObservableBinding[0];
                binding.setState(TrackItemHelper.getStateText(trackingModel));
                // The click listener is replaced on every model change, so it always carries the
                // latest model's track number.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.mainViewModel.navigation.dispatch(new NavigationEvent2(10001, trackingModel.getTrackNo()));
                    }
                });
                // The mapper only sets views and returns no nested bindings.
                return new ObservableBinding[0];
            }
        });
    }
}
