/*
 * Hosts the memo-editing screen: it builds the view model, inflates the detail layout and hands
 * both to TrackEditMemoBinding, and connects TrackEditMemoNavigator to the view model's navigation
 * event. Back presses, whether from the hardware key or the toolbar arrow, go to the view model
 * instead of closing directly, so the view model decides whether to cancel a save, ask to discard
 * or close.
 */
package belmevo.app.ui.track.editmemo;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import belmevo.app.ui.track.TrackAnimations;
import belmevo.app.ui.track.binding.TrackDetailBinding;
import belmevo.app.ui.track.editmemo.binder.TrackEditMemoBinding;
import belmevo.app.ui.track.editmemo.binder.TrackEditMemoNavigator;
import belmevo.app.ui.track.editmemo.viewmodel.TrackEditMemoViewModel;
import belmevo.app.uikit.activityandfragment.dialog.progress.ActivityResultHandler;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class TrackEditMemoActivity extends MVVMActivity<TrackEditMemoViewModel> {

    @Override
    protected View createView(TrackEditMemoViewModel viewModel) {
        this.viewModel = viewModel;
        overridePendingTransition(TrackAnimations.OPEN_ENTER, TrackAnimations.OPEN_EXIT);
        TrackDetailBinding detailBinding = TrackDetailBinding.inflate(getLayoutInflater());

        new TrackEditMemoBinding(viewModel).attach(viewModel, detailBinding);

        // save request
        new ActivityResultHandler(this, 20003, true, viewModel.saveRequest);
        new TrackEditMemoNavigator(this, viewModel.navigationEvent);

        return detailBinding.getRoot();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(TrackAnimations.CLOSE_ENTER, TrackAnimations.CLOSE_EXIT);
    }


    @Override
    protected TrackEditMemoViewModel createViewModel() {
        return new TrackEditMemoViewModel();
    }

    @Override
    public void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onPause();
    }

    private TrackEditMemoViewModel viewModel;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.viewModel.onBackPressed();
            // Returning true consumes the back key so the default handling does not finish the
            // activity; the view model closes the screen through a navigation event instead.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
