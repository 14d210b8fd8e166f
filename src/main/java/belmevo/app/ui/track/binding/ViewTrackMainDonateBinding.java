/*
 * Shows the donate banner, whose text is set once from HelpArticles when the binding is made;
 * nothing is bound later, so a rebind leaves the views unchanged.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.index.resource.HelpArticles;

/**
 * Binds view_track_main_donate, the donate banner: its badge, its word and close button.
 */
public class ViewTrackMainDonateBinding extends TrackLayoutBinding {
    public final View donateBadge;
    public final ImageView closeButton;

    public ViewTrackMainDonateBinding(DataBindingComponent component, View root) {
        super(component, root);
        donateBadge = view(R.id.donateBadge);
        closeButton = view(R.id.closeButton);
        TextView donateText = view(R.id.donateText);
        // Set here rather than in bind, so the banner keeps this text for the binding's life.
        donateText.setText(HelpArticles.donateTitle.forKey("09"));
    }

    @Override
    protected void bind() {
    }
}
