/*
 * Binds one carrier chip. It looks up the carrier whose id is the second half of the pair, then
 * sets the title, subtitle and icon. On click it asks the page view model to switch the tracking
 * number to that carrier. Nothing is set when the repository has no carrier for the id.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import belmevo.app.commonbusinesslayer.carrier.Carrier;
import belmevo.app.commonbusinesslayer.carrier.CarrierUtils;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.GlobalCountryKeys;
import belmevo.app.ui.track.binding.ItemTrackResultInitialCarrierTagBinding;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;

public class CarrierIconBinder extends BaseBinder<BindingPair<TrackResultItemViewModel, Integer>, ItemTrackResultInitialCarrierTagBinding> {

    /**
     * Override to provide the core binding logic
     *
     * @param observableBinding The binding
     * @param item              The model to be bind
     * @param binding           The binder to bind the model
     */
    @Override
    protected void bindItem(ObservableBinding observableBinding, final BindingPair<TrackResultItemViewModel, Integer> item, ItemTrackResultInitialCarrierTagBinding binding) {
        TrackResultItemViewModel parentViewModel = item.first;
        final int carrierId = item.second;

        final Carrier carrierInfo = TrackComponent.getInstance().getCarrierRepository().findCarrier(carrierId);

        // An unknown id leaves the binding holding whatever values it had before.
        if (carrierInfo == null) {
            return;
        }

        boolean hasName = CarrierUtils.hasCustomName(carrierInfo);

        // A carrier with a custom name shows that name alone. Otherwise the title is the country
        // name looked up by the carrier's country code, and the carrier name moves to the
        // subtitle.
        binding.setTitle(hasName ? carrierInfo.getName() :
            GlobalCountryKeys.name.lookup(CarrierUtils.getCountryCode(carrierInfo)));

        binding.setSubtitle(hasName ? null : carrierInfo.getName());

        binding.setIcon(CarrierUtils.getIcon(carrierInfo));

        // click event
        binding.setOnClick(view -> parentViewModel.parentViewModel.changeCarrier(parentViewModel.trackNo, carrierId, true, 0));


    }
}
