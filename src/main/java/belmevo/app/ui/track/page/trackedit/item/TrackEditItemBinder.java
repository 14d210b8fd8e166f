/*
 * Binds one row of the track edit list, where each item is a pair of the edit view model and a
 * track number. It looks the track up through the view model, fills the row's number, title and
 * state icon and text from that record, and sends taps back to the view model's toggleSelection.
 * The checkbox follows the view model's shared selectedTrackNos field rather than any state held
 * in the row.
 */
package belmevo.app.ui.track.page.trackedit.item;

import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.LinkedHashSet;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemTrackEditBinding;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class TrackEditItemBinder extends BaseBinder<BindingPair<TrackEditViewModel, String>, ItemTrackEditBinding> {
	@Override
	protected void bind(ObservableBinding g, final BindingPair<TrackEditViewModel, String> data, final ItemTrackEditBinding viewDataBinding) {
		final TrackEditViewModel viewModel = data.first;
		final String trackNo = data.second;
		TrackingDALModel track = viewModel.findTrackingModel(trackNo);
		// If the number no longer matches a stored track, nothing is set and no click listener or
		// selection binding is attached to this row.
		if (track == null) {
			return;
		}

		viewDataBinding.setTrackNo(TrackItemHelper.getDisplayTrackNo(track));
		viewDataBinding.setTitle(TrackItemHelper.getTrackTitle(track));

		viewDataBinding.setStateIcon(TrackItemHelper.getStateIcon(track));
		viewDataBinding.setStateText(TrackItemHelper.getStateText(track));


		viewDataBinding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.toggleSelection(trackNo);
			}
		});

		// Re-runs on every change of the selection set, so ticking one row or using select all
		// updates each bound row; a null or empty set unticks all of them.
		g.bindField1(viewModel.selectedTrackNos, new ObservableBinding.Mapper1<LinkedHashSet<String>>() {
			@Override
			public ObservableBinding[] call(LinkedHashSet<String> strings) {
				viewDataBinding.setChecked(!CollectionUtils.isEmpty(strings) && strings.contains(trackNo));
				// The mapper only sets the checkbox, so it returns no nested bindings.
				return new ObservableBinding[0];
			}
		});
	}
}
