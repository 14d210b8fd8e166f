/*
 * Fills the shared track-number item nested in a search result row from the result's tracking
 * model, then applies those values at once. When a latest event can be parsed, it drives the
 * location and description lines; otherwise a status text is shown instead. Each item asks the
 * grid layout manager for a span size of 2.
 */
package belmevo.app.ui.track.module.data.grid;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemTrackSearchResultTrackNoBinding;
import belmevo.app.ui.track.binding.ItemCommonTrackNoBinding;
import belmevo.app.ui.track.module.data.TrackSearchDataResult;
import belmevo.app.ui.track.carrierlabel.EventLocationFormatter;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class TrackGridBinder extends BaseBinder<TrackSearchDataResult, ItemTrackSearchResultTrackNoBinding> implements YQGridLayoutManager.SpanSizeProvider {

    @Override
    protected void bindItem(ObservableBinding observableBinding, TrackSearchDataResult item, ItemTrackSearchResultTrackNoBinding binding) {
        ItemCommonTrackNoBinding listItemBinding = binding.trackItem;
        TrackingDALModel trackModel = item.trackModel;

        listItemBinding.setStateText(TrackItemHelper.getStateText(trackModel));
        listItemBinding.setStateIcon(TrackItemHelper.getStateIcon(trackModel));
        listItemBinding.setDone(TrackItemHelper.isDone(trackModel));
        listItemBinding.setTagText(TrackItemHelper.getTagText(trackModel));
        listItemBinding.setTagIcon(TrackItemHelper.getTagIcon(trackModel));
        listItemBinding.setDisplayTrackNo(TrackItemHelper.getDisplayTrackNo(trackModel));
        listItemBinding.setTrackTitle(TrackItemHelper.getTrackTitle(trackModel));
        listItemBinding.setSelectable(false);
        TrackDetailDto.TrackEventDto latestEvent = TrackItemHelper.parseLatestEvent(trackModel);
        // Both branches set all three text values, blanking the unused ones with an empty string,
        // so nothing from an earlier bind of this view lingers.
        if(latestEvent != null){
            listItemBinding.setLocationText(EventLocationFormatter.formatLocation(latestEvent, item.extras));
            listItemBinding.setEventDescription(latestEvent.getDescription());
            listItemBinding.setStatusText("");
        }else{
            listItemBinding.setLocationText("");
            listItemBinding.setEventDescription("");
            listItemBinding.setStatusText(TrackItemHelper.getStatusText(trackModel));
        }
        listItemBinding.setOnItemClick(view -> item.owner.navigation.navigate(20001, trackModel.getTrackNo()));
        // Forces the nested binding to update its views now rather than on the next frame, so the
        // row is complete when bindItem returns.
        listItemBinding.executePendingBindings();
    }

    @Override
    public int getSize() {
        return 2;
    }
}
