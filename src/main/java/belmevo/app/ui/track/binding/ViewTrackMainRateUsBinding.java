/*
 * Exposes the hint banner's text view, looked up by id when the binding is made; bind is empty, so
 * callers set the text themselves.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds view_track_main_rate_us, the hint banner of the Track tab.
 */
public class ViewTrackMainRateUsBinding extends TrackLayoutBinding {
    public final TextView hintText;

    public ViewTrackMainRateUsBinding(DataBindingComponent component, View root) {
        super(component, root);
        hintText = view(R.id.hintText);
    }

    @Override
    protected void bind() {
    }
}
