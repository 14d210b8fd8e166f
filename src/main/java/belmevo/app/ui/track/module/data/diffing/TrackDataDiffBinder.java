/*
 * Binds a compact track-number row from a search result, and tells a diffing list whether two
 * results are the same track and whether its row must be redrawn. Identity rests on the track
 * number alone. Content equality compares only the inputs the row shows, so changes elsewhere in
 * the model do not trigger a rebind.
 */
package belmevo.app.ui.track.module.data.diffing;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemTrackSearchSmallTrackNoBinding;
import belmevo.app.ui.track.module.data.TrackSearchDataResult;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.recycler.diff.DiffCallback;

import java.util.Objects;

public class TrackDataDiffBinder extends BaseBinder<TrackSearchDataResult, ItemTrackSearchSmallTrackNoBinding> implements DiffCallback<TrackSearchDataResult> {
    @Override
    public boolean areItemsTheSame(TrackSearchDataResult left, TrackSearchDataResult right) {
        // Throws NullPointerException if the left track number is null, since equals is called on
        // it.
        return left.trackModel.getTrackNo().equals(right.trackModel.getTrackNo());
    }

    @Override
    public boolean areContentsTheSame(TrackSearchDataResult left, TrackSearchDataResult right) {
        TrackingDALModel l = left.trackModel;
        TrackingDALModel r = right.trackModel;
        // The state's text and icon come from the package state, the tag's from the tag type.
        return l.getPackageState() == r.getPackageState()
                && Objects.equals(l.getTagType(), r.getTagType())
                && TrackItemHelper.isDone(l) == TrackItemHelper.isDone(r)
                && Objects.equals(TrackItemHelper.getDisplayTrackNo(l), TrackItemHelper.getDisplayTrackNo(r));
    }

    @Override
    protected void bindItem(ObservableBinding observableBinding, TrackSearchDataResult item, ItemTrackSearchSmallTrackNoBinding binding) {
        TrackingDALModel trackModel = item.trackModel;

        binding.setStateText(TrackItemHelper.getStateText(trackModel));
        binding.setStateIcon(TrackItemHelper.getStateIcon(trackModel));
        binding.setDone(TrackItemHelper.isDone(trackModel));
        binding.setTagText(TrackItemHelper.getTagText(trackModel));
        binding.setTagIcon(TrackItemHelper.getTagIcon(trackModel));
        binding.setDisplayTrackNo(TrackItemHelper.getDisplayTrackNo(trackModel));
        // The click passes 20001 and the track number captured at bind time to navigate.
        binding.setOnItemClick(v -> item.owner.navigation.navigate(20001, trackModel.getTrackNo()));
    }
}
