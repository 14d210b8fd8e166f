package belmevo.app.ui.track.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large-screen variant of toolbar_track_main, which has the same views.
 */
public class ToolbarTrackMainPortBinding extends ToolbarTrackMainBinding {
    public ToolbarTrackMainPortBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
