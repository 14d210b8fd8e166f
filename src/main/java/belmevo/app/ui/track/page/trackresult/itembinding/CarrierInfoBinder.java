/*
 * Binds the two-carrier block of a tracking result. For the first and second carrier it shows a
 * description, name, id, state, and a date title and hint, and wires the choose, help and website
 * clicks. A rollout percentage from settings decides on each bind whether the choose and website
 * buttons open a popup menu or go straight to carrier selection and the carrier site. The nested
 * listeners read the tracking model and result at click time. They then navigate through the
 * parent page view model's navigator or post to its UI events.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.ErrorEvents;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemTrackResultInitialCarrierTagGroupBinding;
import belmevo.app.ui.track.carrierlabel.CarrierNames;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.utils.PopupUtils;

public class CarrierInfoBinder extends BaseBinder<TrackResultItemViewModel, ItemTrackResultInitialCarrierTagGroupBinding> {


    /**
     * Used only when the rollout picks the new flow, for both the choose and the website button.
     * When the chosen carrier slot already has a carrier, it offers a popup to pick another
     * carrier or open the carrier site; otherwise it goes straight to carrier selection.
     */
    private static class CarrierChooseClickListener implements View.OnClickListener {
        private final TrackResultItemViewModel item;
        private final boolean isFirstCarrier;

        public CarrierChooseClickListener(TrackResultItemViewModel item, boolean isFirstCarrier) {
            this.item = item;
            this.isFirstCarrier = isFirstCarrier;
        }

        /**
         * The ids 1 and 2 match the PopupItem ids built in onClick, and any other id does nothing.
         * Each choice records an analytics event and then hands off to a newly built listener for
         * the same slot.
         */
        private void handleCarrierChoice(View view, int choice) {
            switch (choice) {
                case 1: {
                    EventTracker.track("验证版-运输商选择", "选择运输商");
                    new CarrierSupportClickListener(item, isFirstCarrier).onClick(view);
                    break;
                }
                case 2: {
                    EventTracker.track("验证版-运输商选择", "运输商官网");
                    new CarrierWebsiteClickListener(item, isFirstCarrier).onClick(view);
                    break;
                }
            }
        }

        @Override
        public void onClick(final View view) {
            // Both models are read at click time, so the values current when tapped are used; a
            // click before either is set does nothing.
            TrackingDALModel trackInfo = item.trackingModel.get();
            TrackDetailDto trackDetail = (TrackDetailDto) item.getTrackResult().get();
            if (trackInfo == null || trackDetail == null) {
                return;
            }

            // A carrier id of 0 counts as no carrier. For example, in the first slot with
            // getFirstCarrier() returning 0, the popup is skipped and carrier selection opens
            // directly.
            boolean isSupported = isFirstCarrier ? trackInfo.getFirstCarrier() != 0 : trackInfo.getSecondCarrier() != 0;

            if (!isSupported) {
                new CarrierSupportClickListener(item, isFirstCarrier).onClick(view);
                return;
            }

            EventTracker.track("验证版-运输商选择", "button点击");
            PopupUtils.show(view, Arrays.asList(
                new PopupUtils.PopupItem(1, ErrorEvents.chooseCarrierLabel.get()),
                new PopupUtils.PopupItem(2, AppPreferences.carrierSite.get())
            ), id -> handleCarrierChoice(view, id));
        }
    }

    /**
     * Opens the carrier site screen for the slot's carrier id, taken from the tracking model,
     * after recording whether site text exists for that id.
     */
    private static class CarrierWebsiteClickListener implements View.OnClickListener {
        private final TrackResultItemViewModel item;
        private final boolean isFirstCarrier;

        CarrierWebsiteClickListener(TrackResultItemViewModel item, boolean isFirstCarrier) {
            this.item = item;
            this.isFirstCarrier = isFirstCarrier;
        }

        @Override
        public void onClick(View v) {
            TrackingDALModel trackInfo = item.trackingModel.get();
            TrackDetailDto trackDetail = (TrackDetailDto) item.getTrackResult().get();
            if (trackInfo == null || trackDetail == null) {
                return;
            }

            int carrierId = 0;
            if (isFirstCarrier) {
                carrierId = trackInfo.getFirstCarrier();
            } else {
                carrierId = trackInfo.getSecondCarrier();
            }

            String carrierDetail = CarrierNames.getCarrierDetail(carrierId);
            boolean hasValue = !TextUtils.isEmpty(carrierDetail);
            // The analytics value records only whether CarrierNames has non-empty detail text for
            // the id; the navigation below happens in both cases.
            long label = hasValue ? 1L : 0L; // 1 表示有对应官网，0表示没有

            // The event action is "IS" followed by the formatted state code of the same slot, read
            // from the result detail rather than from the tracking model.
            EventTracker.trackWithValue("结果页-访问官网", "IS" + AppTheme.formatDays(isFirstCarrier ? trackDetail.getFirstStateCode() : trackDetail.getSecondStateCode()), label);

            item.parentViewModel.navigator.navigate(10006, carrierId);

        }
    }

    /**
     * Records the help-center event and opens the help screen, passing the raw package state as
     * the PACKAGE_STATE argument.
     */
    private static class PackageStateHelpClickListener implements View.OnClickListener {
        private int packageState;
        private final TrackResultItemViewModel resultItemViewModel;

        PackageStateHelpClickListener(TrackResultItemViewModel item, int packageState) {
            this.packageState = packageState;
            this.resultItemViewModel = item;
        }

        @Override
        public void onClick(View v) {
            EventTracker.track("其它-帮助中心", "IS" + AppTheme.formatDays(packageState));

            Bundle args = new Bundle();
            args.putInt("PACKAGE_STATE", packageState);
            resultItemViewModel.parentViewModel.navigator.navigate(20008, args);
        }
    }

    /**
     * Opens carrier selection for one slot, passing the slot flag, a result marker of 1 and the
     * tracking number. When the page is showing archived items it posts the archived notice
     * instead. ChangeCarrierBinder instead checks the archived flag on the tracking model itself
     * and passes 0 as the result marker.
     */
    private static class CarrierSupportClickListener implements View.OnClickListener {
        private final boolean isFirstCarrier;
        private final TrackResultItemViewModel item;

        CarrierSupportClickListener(TrackResultItemViewModel item, boolean isFirstCarrier) {
            this.isFirstCarrier = isFirstCarrier;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            TrackingDALModel trackInfo = item.trackingModel.get();
            if (trackInfo == null) {
                return;
            }
            TrackResultViewModel parentViewModel = item.parentViewModel;
            if (parentViewModel.showArchived) {
                parentViewModel.uiEvents.post(DialogEvents.archivedNotice.get());
                return;
            }
            Bundle args = new Bundle();
            args.putBoolean("IS_FIRST_CARRIER", isFirstCarrier);
            args.putInt("HAS_RESULT", 1);// 1 or 0
            args.putString("trackNo", trackInfo.getTrackNo());

            args.putString("from", "result");

            parentViewModel.navigator.navigate(10002, args);
        }
    }

    /**
     * Override to provide the core binding logic
     *
     * @param observableBinding The binding
     * @param item              The model to be bind
     * @param binding           The binder to bind the model
     */
    @Override
    protected void bindItem(ObservableBinding observableBinding, TrackResultItemViewModel item, ItemTrackResultInitialCarrierTagGroupBinding binding) {
        // Both the tracking model and the result detail must be present. If either is missing, the
        // binding keeps its previous values and no listeners are replaced.
        TrackingDALModel trackInfo = item.trackingModel.get();
        TrackDetailDto trackDetail = (TrackDetailDto) item.getTrackResult().get();
        if (trackInfo == null) {
            return;
        }
        if (trackDetail == null) {
            return;
        }

        // floorMod keeps the random draw between 0 and 99 even for negative longs. So a percent of
        // 30 picks the new flow for draws 0 to 29, about 30 percent of binds; 0 never picks it and
        // 100 always does. A new draw is made on every bind.
        int rollout = TrackComponent.getInstance().getSettings().getRollout().getPercent();
        boolean isUseNewCarrierChoose = Math.floorMod(TrackComponent.getInstance().getRandomSource().nextLong(), 100L) < rollout;

        // The same flag drives the layout through setHasTrackingData.
        binding.setHasTrackingData(isUseNewCarrierChoose);

        // The displayed values come from the result detail, while the click listeners later read
        // carrier ids from the tracking model.
        int firstCarrier = trackDetail.getFirstCarrier();
        int firstState = trackDetail.getFirstStateCode();
        // first carrier info
        binding.setFirstDescription(CarrierNames.describeCarrier(trackDetail.getFirstCarrierDescriptor()));
        binding.setFirstName(CarrierNames.getCarrierName(firstCarrier));
        binding.setFirstCarrier(firstCarrier);
        binding.setFirstState(firstState);
        // State codes of 20 or more are shifted down by 10 before formatting, so 25 formats as 15
        // while 12 stays 12. setFirstState still gets the raw code.
        int value = firstState >= 20 ? (firstState - 10) : firstState;
        String date = AppTheme.formatDays(value);
        binding.setFirstDate(AppTheme.dateTitle(date));
        binding.setFirstDateHint(AppTheme.dateHint(date));
        // click
        binding.setFirstChooseClick(isUseNewCarrierChoose ? new CarrierChooseClickListener(item, true) : new CarrierSupportClickListener(item, true));


        // The help click gets the unshifted state, for example 25 rather than 15.
        binding.setFirstHelpClick(new PackageStateHelpClickListener(item, firstState));


        binding.setFirstWebsiteClick(isUseNewCarrierChoose ? new CarrierChooseClickListener(item, true) : new CarrierWebsiteClickListener(item, true));


        // second carrier info
        int secondCarrier = trackDetail.getSecondCarrier();
        // Mirrors the first-carrier block with the second slot's values and with listeners built
        // with false.
        int secondState = trackDetail.getSecondStateCode();

        binding.setSecondDescription(CarrierNames.describeCarrier(trackDetail.getSecondCarrierDescriptor()));
        binding.setSecondName(CarrierNames.getCarrierName(secondCarrier));
        binding.setSecondCarrier(secondCarrier);
        binding.setSecondState(secondState);
        // Same shift as for the first carrier: 30 becomes 20, and 19 stays 19.
        value = secondState >= 20 ? (secondState - 10) : secondState;
        date = AppTheme.formatDays(value);
        binding.setSecondDate(AppTheme.dateTitle(date));
        binding.setSecondDateHint(AppTheme.dateHint(date));
        // click
        binding.setSecondChooseClick(isUseNewCarrierChoose ? new CarrierChooseClickListener(item, false) : new CarrierSupportClickListener(item, false));

        binding.setSecondHelpClick(new PackageStateHelpClickListener(item, secondState));
        binding.setSecondWebsiteClick(isUseNewCarrierChoose ? new CarrierChooseClickListener(item, false) : new CarrierWebsiteClickListener(item, false));
    }
}
