package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds view_track_main_donate, the donate banner: its badge and close button.
 */
public class ViewTrackMainDonateBinding extends TrackLayoutBinding {
    public final View donateBadge;
    public final ImageView closeButton;

    public ViewTrackMainDonateBinding(DataBindingComponent component, View root) {
        super(component, root);
        donateBadge = view(R.id.donateBadge);
        closeButton = view(R.id.closeButton);
    }

    @Override
    protected void bind() {
    }
}
