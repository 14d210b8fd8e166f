/*
 * Hosts the tracking-number input screen. It creates TrackInputViewModel and inflates the layout
 * binding. TrackInputPresenter binds the view model to that binding, and TrackInputEventHandler is
 * attached to the view model's navigation event, so navigation requests become screen actions.
 * Back presses and pausing are handled here rather than in the view model.
 */
package belmevo.app.ui.track.trackinput.viewmodel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.ui.track.trackinput.view.TrackInputEventHandler;
import belmevo.app.ui.track.trackinput.view.TrackInputPresenter;

/**
 * 单号输入页
 */
public class TrackInputActivity extends MVVMActivity<TrackInputViewModel> {

    @Override
    protected TrackInputViewModel createViewModel() {
        return new TrackInputViewModel();
    }

    @Override
    protected View createView(TrackInputViewModel viewModel) {
        ActivityBinding binding = ActivityBinding.inflate(getLayoutInflater());
        // The presenter and event handler are not kept in fields; they are built here and wired to
        // the binding and the navigation event.
        new TrackInputPresenter(viewModel, this).bind(viewModel, binding);
        new TrackInputEventHandler(this, viewModel.navigationEvent);
        return binding.getRoot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent as navigation event 1, the same event the view model sends
        // after a successful add, so leaving goes through the event handler too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getViewModel().navigationEvent.send(new NavigationEvent2(1));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The soft keyboard is hidden before the pause completes, using the decor view's window
        // token rather than the token of a particular field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onPause();
    }
}
