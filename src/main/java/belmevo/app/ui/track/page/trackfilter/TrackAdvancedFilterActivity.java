/*
 * Hosts the advanced filter page: it creates a TrackAdvancedFilterViewModel, inflates the generic
 * activity layout, attaches TrackFilterBinder to fill it, and builds a TrackFilterNavigator from
 * the same view model's navigation event so the page's navigation ids are handled by this
 * activity.
 */
package belmevo.app.ui.track.page.trackfilter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.page.trackfilter.binder.TrackFilterBinder;
import belmevo.app.ui.track.page.trackfilter.binder.TrackFilterNavigator;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * 高级过滤页面
 */

public class TrackAdvancedFilterActivity extends MVVMActivity<TrackAdvancedFilterViewModel> {

	@Override
	protected TrackAdvancedFilterViewModel createViewModel() {
		return new TrackAdvancedFilterViewModel();
	}

	@Override
	protected View createContentView(TrackAdvancedFilterViewModel viewModel) {
		ActivityBinding activityBinding = ActivityBinding.inflate(getLayoutInflater());
		TrackFilterBinder binder = new TrackFilterBinder();
		binder.attach(viewModel, activityBinding);

		// The navigator is not stored; its constructor receives this activity and the view model's
		// navigation event.
		new TrackFilterNavigator(this, viewModel.navigation);
		return activityBinding.getRoot();
	}
}
