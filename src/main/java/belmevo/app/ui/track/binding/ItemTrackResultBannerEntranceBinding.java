/*
 * Fills the floating entrance of the result screen: a title, an image, a tap handler for the
 * entrance as a whole, and a separate handler for its close button. Setters store the values and
 * call changed(), and bind copies them onto the views.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_result_banner_entrance, the floating campaign entrance of the result screen.
 */
public class ItemTrackResultBannerEntranceBinding extends TrackLayoutBinding {
    private final ImageView entranceImageView;
    private final TextView entranceTitleView;
    private final ImageButton closeButton;
    private String entranceTitle;
    private Drawable entranceImage;
    private View.OnClickListener onEntranceClick;
    private View.OnClickListener onEntranceClose;

    public ItemTrackResultBannerEntranceBinding(DataBindingComponent component, View root) {
        super(component, root);
        entranceImageView = view(R.id.entranceImageView);
        entranceTitleView = view(R.id.entranceTitleView);
        closeButton = view(R.id.closeButton);
    }

    public void setEntranceTitle(String entranceTitle) {
        this.entranceTitle = entranceTitle;
        changed();
    }

    public void setEntranceImage(Drawable entranceImage) {
        this.entranceImage = entranceImage;
        changed();
    }

    public void setOnEntranceClick(View.OnClickListener onEntranceClick) {
        this.onEntranceClick = onEntranceClick;
        changed();
    }

    public void setOnEntranceClose(View.OnClickListener onEntranceClose) {
        this.onEntranceClose = onEntranceClose;
        changed();
    }

    @Override
    protected void bind() {
        text(entranceTitleView, entranceTitle);
        // The image is a Drawable that is already loaded, so nothing is fetched here; null clears
        // the image view.
        entranceImageView.setImageDrawable(entranceImage);
        // The open handler sits on the root view. The close button has its own listener, so a tap
        // on the close button is handled there rather than opening the entrance.
        getRoot().setOnClickListener(onEntranceClick);
        // With no close handler set, the close button does nothing when tapped.
        closeButton.setOnClickListener(onEntranceClose);
    }
}
