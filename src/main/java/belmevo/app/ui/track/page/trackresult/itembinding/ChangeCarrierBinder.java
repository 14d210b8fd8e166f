package belmevo.app.ui.track.page.trackresult.itembinding;

import android.os.Bundle;
import android.view.View;

import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.ErrorEvents;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.TrackDrawableIds;
import belmevo.app.ui.track.binding.TrackTitleBinding;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.utils.ViewUtils;

public class ChangeCarrierBinder extends BaseBinder<TrackResultItemViewModel, TrackTitleBinding> {

    /**
     * Override to provide the core binding logic
     *
     * @param observableBinding The binding
     * @param item              The model to be bind
     * @param binding           The binder to bind the model
     */
    @Override
    protected void bindItem(ObservableBinding observableBinding, final TrackResultItemViewModel item, TrackTitleBinding binding) {

        binding.setText(ErrorEvents.chooseCarrierLabel.get());

        binding.setIcon(ViewUtils.tint(ViewUtils.loadDrawable(TrackDrawableIds.ARCHIVE_ICON)));


        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; nothing happens while it is not yet set. The archived flag comes from
                // the tracking model itself, not from the page's archived view.
                TrackingDALModel trackInfo = item.trackingModel.get();
                if (trackInfo == null) {
                    return;
                }
                if (trackInfo.getArchived()) {
                    item.parentViewModel.uiEvents.post(DialogEvents.archivedNotice.get());
                    return;
                }
                Bundle args = new Bundle();
                // This row always targets the first carrier and reports no result (HAS_RESULT 0).
                args.putBoolean("IS_FIRST_CARRIER", true);
                args.putInt("HAS_RESULT", 0);// 1 or 0
                args.putString("trackNo", trackInfo.getTrackNo());

                args.putString("from", "result");

                item.parentViewModel.navigator.navigate(10002, args);
            }
        });
    }
}
