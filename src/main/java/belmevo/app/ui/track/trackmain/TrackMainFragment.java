/*
 * Hosts the main tracking page. createViewModel supplies a new TrackMainViewModel. createView
 * inflates the page layout and lets TrackMainViewBinder wire the views to that model. It also
 * connects TrackMainNavigator to the model's navigationEvent, so that action codes sent by the
 * binder become screen changes.
 */
package belmevo.app.ui.track.trackmain;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.ui.track.binding.PageTrackMainBinding;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.ui.track.trackmain.view.TrackMainNavigator;
import belmevo.app.ui.track.trackmain.view.TrackMainViewBinder;
import belmevo.app.uikit.framework.toolbox.MVVMFragment;

public class TrackMainFragment extends MVVMFragment<TrackMainViewModel> {
    @Override
    protected View createView(TrackMainViewModel component) {
        PageTrackMainBinding mainBinding = PageTrackMainBinding.inflate(getLayoutInflater());
        new TrackMainViewBinder().attach(component, mainBinding);
        // The cast throws ClassCastException if the hosting activity is not an AppCompatActivity.
        new TrackMainNavigator((AppCompatActivity) getActivity(), this, component.navigationEvent);

        return mainBinding.getRoot();
    }

    @Override
    protected TrackMainViewModel createViewModel() {
        return new TrackMainViewModel();
    }
}
