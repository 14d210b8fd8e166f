/*
 * Drives the carrier row of the advanced filter page from viewModel.carrierFilter. Select opens a
 * picker with request code 20003. The picker's result returns through
 * TrackAdvancedFilterViewModel.onActivityResult, which writes the chosen carrier id back into
 * carrierFilter and so refreshes this row.
 */
package belmevo.app.ui.track.page.trackfilter.advanced;

import belmevo.app.commonbusinesslayer.carrier.Carrier;
import belmevo.app.commonbusinesslayer.carrier.CarrierLogos;
import belmevo.app.index.resource.IndexResources;
import belmevo.app.ui.track.binding.ItemTrackAdvancedFilterCarrierBinding;
import belmevo.app.ui.track.carrierlabel.CarrierNames;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class CarrierFilterBinder extends BaseBinder<TrackAdvancedFilterViewModel, ItemTrackAdvancedFilterCarrierBinding> {
    @Override
    protected void bindItem(ObservableBinding binding, TrackAdvancedFilterViewModel viewModel, ItemTrackAdvancedFilterCarrierBinding itemBinding) {
        itemBinding.setOnSelectClick(v -> {
            viewModel.navigator.navigateForResult(20003);
        });
        // Runs for each carrierFilter value; a null id means no carrier filter and leaves the logo
        // and name empty.
        binding.bindField1(viewModel.carrierFilter, carrierId -> {
            Carrier carrier = TrackComponent.get().getCarrierRepository().findCarrier(carrierId);
            // The logo needs the repository's Carrier object and is null when findCarrier returns
            // null, while the name is looked up from the id alone.
            itemBinding.setCarrierLogo(carrier == null ? null : CarrierLogos.getLogo(carrier));
            itemBinding.setCarrierName(carrierId == null ? null : CarrierNames.getCarrierName(carrierId));
            // A new clear listener is set for each value so that it captures the current id: with
            // no carrier chosen it opens the picker like select, otherwise it resets the filter to
            // null.
            itemBinding.setOnClearClick(v -> {
                if (carrierId == null) {
                    viewModel.navigator.navigateForResult(20003);
                } else {
                    viewModel.carrierFilter.setValue(null);
                }
            });
            return new ObservableBinding[0];
        });
    }

    @Override
    protected void initView(ItemTrackAdvancedFilterCarrierBinding itemBinding) {
        super.initView(itemBinding);
        itemBinding.setTitleText(IndexResources.CARRIER_FILTER.resolve());
        // Title and hint both show the same resolved CARRIER_FILTER text.
        itemBinding.setHintText(IndexResources.CARRIER_FILTER.resolve());
    }
}
