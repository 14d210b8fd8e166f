/*
 * Edit page activity: creates its view model, inflates the activity layout, attaches the presenter
 * that fills it and builds the action handler on the view model's navigation event.
 */
package belmevo.app.ui.track.page.trackedit;

import android.view.View;

import belmevo.app.ui.track.TrackAnimations;
import belmevo.app.ui.track.page.trackedit.actions.TrackEditActionHandler;
import belmevo.app.ui.track.page.trackedit.actions.TrackEditPresenter;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class TrackEditActivity extends MVVMActivity<TrackEditViewModel> {
    @Override
    public void finish() {
        super.finish();

        // Applies the same enter and exit animations as on opening, here after finish so they
        // cover the closing transition.
        overridePendingTransition(TrackAnimations.enter, TrackAnimations.exit);
    }

    @Override
    protected View createView(TrackEditViewModel viewModel) {
        overridePendingTransition(TrackAnimations.enter, TrackAnimations.exit);

        ActivityBinding activityBinding = ActivityBinding.inflate(getLayoutInflater());

        TrackEditPresenter presenter = new TrackEditPresenter();
        presenter.attach(viewModel, activityBinding);

        // Created with a null fragment and not kept in a field.
        new TrackEditActionHandler(this, null, viewModel.navigationEvent);

        return activityBinding.getRoot();
    }

    @Override
    protected TrackEditViewModel createViewModel() {
        return new TrackEditViewModel();
    }
}
