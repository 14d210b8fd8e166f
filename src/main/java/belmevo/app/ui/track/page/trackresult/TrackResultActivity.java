/*
 * Result page activity: it inflates the page binding, lets TrackResultBinder connect it to a new
 * TrackResultViewModel, and wires the view model's events to helpers before returning the root
 * view.
 */
package belmevo.app.ui.track.page.trackresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.binding.PageTrackResultBinding;
import belmevo.app.ui.track.page.trackresult.content.TrackResultBinder;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import belmevo.app.uikit.activityandfragment.base.opener.ActivityOpener;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class TrackResultActivity extends MVVMActivity<TrackResultViewModel> {
    @Override
    protected View createContentView(TrackResultViewModel viewModel) {
        PageTrackResultBinding binding = PageTrackResultBinding.inflate(LayoutInflater.from(this));
        new TrackResultBinder().bind(viewModel, binding);
        // Neither helper is kept in a field; each gets the activity and view model observables at
        // construction. ActivityOpener receives ResultDialogFragment, request code 20009, an empty
        // bundle and hasTrackingData.
        new TrackResultNavigator(this, viewModel.navigationEvent, viewModel.messageEvent);
        new ActivityOpener(this, ResultDialogFragment.class, 20009, new Bundle(), viewModel.hasTrackingData);
        return binding.getRoot();
    }

    @Override
    protected TrackResultViewModel createViewModel() {
        return new TrackResultViewModel();
    }
}
