package belmevo.app.ui.track.page.trackfilter.advanced;

import com.google.gson.Gson;

import belmevo.app.index.resource.IndexResources;
import belmevo.app.ui.track.binding.ItemTrackAdvancedFilterBtnBinding;
import belmevo.app.ui.track.filter.TrackQueryFilter;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.ui.track.settings.TrackSettings;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

/**
 * Header row of the advanced filter. Reset clears all three filters, and confirm saves them to
 * TrackSettings.
 */
public class AdvancedFilterBinder extends BaseBinder<TrackAdvancedFilterViewModel, ItemTrackAdvancedFilterBtnBinding> {
    @Override
    protected void bindItem(ObservableBinding binding, TrackAdvancedFilterViewModel viewModel, ItemTrackAdvancedFilterBtnBinding itemBinding) {
        // All three fields are set to null before resetSignal.reset() runs.
        itemBinding.setOnResetClick(v -> {
            viewModel.tagFilter.setValue(null);
            viewModel.packageStateFilter.setValue(null);
            viewModel.carrierFilter.setValue(null);
            viewModel.resetSignal.reset();
        });
        itemBinding.setOnConfirmClick(v -> {
            TrackSettings trackSettings = TrackComponent.get().getSettings();
            // When no field is set, the stored filter JSON is cleared. A type-4 filter with every
            // field null would match every item anyway.
            if (viewModel.tagFilter.getValue() == null && viewModel.packageStateFilter.getValue() == null && viewModel.carrierFilter.getValue() == null) {
                trackSettings.setFilterJson(null);
            } else {
                TrackQueryFilter trackQueryFilter = new TrackQueryFilter();
                // 4：高级筛选（标签、包裹状态、运输商）
                trackQueryFilter.setType(4);
                trackQueryFilter.setCategory(viewModel.tagFilter.getValue());
                trackQueryFilter.setPackageStatus(viewModel.packageStateFilter.getValue());
                trackQueryFilter.setCarrier(viewModel.carrierFilter.getValue());
                // Gson leaves out null fields by default, so unset criteria are absent from the
                // JSON. TrackFilterManager treats them as matching anything.
                trackSettings.setFilterJson(new Gson().toJson(trackQueryFilter));
            }
            // Both branches write the setting before navigating.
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
