/*
 * Binds the reset and confirm buttons of the advanced filter page to the shared
 * TrackAdvancedFilterViewModel. Reset clears the tag, package-state and carrier filters and then
 * fires resetSignal. Confirm calls save so the filters reach TrackSettings, then navigates with
 * request code 5.
 */
package belmevo.app.ui.track.page.trackfilter.advanced;

import belmevo.app.index.resource.IndexResources;
import belmevo.app.ui.track.binding.ItemTrackAdvancedFilterBtnBinding;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class AdvancedFilterBinder extends BaseBinder<TrackAdvancedFilterViewModel, ItemTrackAdvancedFilterBtnBinding> {
    @Override
    protected void bindItem(ObservableBinding binding, TrackAdvancedFilterViewModel viewModel, ItemTrackAdvancedFilterBtnBinding itemBinding) {
        itemBinding.setOnResetClick(v -> {
            // Null is the "no filter" value for all three fields; when all three are null, save
            // clears the stored filter JSON instead of writing one.
            viewModel.tagFilter.setValue(null);
            viewModel.packageStateFilter.setValue(null);
            viewModel.carrierFilter.setValue(null);
            viewModel.resetSignal.reset();
        });
        itemBinding.setOnConfirmClick(v -> {
            // The setting is written before navigating.
            viewModel.save();
            viewModel.navigator.navigateForResult(5);
        });
    }

    @Override
    protected void initView(ItemTrackAdvancedFilterBtnBinding itemBinding) {
        super.initView(itemBinding);
        itemBinding.setTitleText(IndexResources.ADVANCED_TITLE.resolve());
        itemBinding.setHintText(IndexResources.ADVANCED_HINT.resolve());
    }
}
