/*
 * Binds the package state tip row. It shows the status label for the tracking model's package
 * state. On click it records a help-center event and opens the help screen for that state through
 * the parent page view model's navigator.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import android.os.Bundle;
import android.view.View;

import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.StatusStrings;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemTrackResultPackageStateTipsBinding;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;

public class PackageStateBinder extends BaseBinder<TrackResultItemViewModel, ItemTrackResultPackageStateTipsBinding> {
    /**
     * Override to provide the core binding logic
     *
     * @param observableBinding The binding
     * @param item              The model to be bind
     * @param binding           The binder to bind the model
     */
    @Override
    protected void bindItem(ObservableBinding observableBinding, final TrackResultItemViewModel item, ItemTrackResultPackageStateTipsBinding binding) {
        TrackingDALModel trackInfo = item.trackingModel.get();

        // The state is captured once at bind time, so the click uses this value even if the
        // tracking model changes afterwards.
        final int packageState = trackInfo.getPackageState();

        binding.setText(StatusStrings.statusLabel.lookup(AppTheme.packageStateText(packageState)));

        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event action is "PS" plus the state text, and screen id 20002 differs from
                // the 20008 used by the per-carrier help click in CarrierInfoBinder.
                EventTracker.track("其它-帮助中心", "PS" + AppTheme.packageStateText(packageState));
                Bundle args = new Bundle();
                args.putInt("PACKAGE_STATE", packageState);
                item.parentViewModel.navigator.navigate(20002, args);
            }
        });
    }

}
