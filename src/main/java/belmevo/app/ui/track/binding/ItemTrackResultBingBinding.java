/*
 * Fills the campaign banner of the result list: whether it shows, an image given by address or
 * path, text, and handlers for tapping the banner and for closing it. Setters store and call
 * changed(); bind applies visibility first, then the image, the text and the listeners.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_result_bing, the campaign banner in the result list.
 */
public class ItemTrackResultBingBinding extends TrackLayoutBinding {
    private final LinearLayout bannerView;
    private final ImageView bannerImageView;
    private final TextView bannerTextView;
    private final ImageButton closeButton;
    /**
     * Read back through isBannerVisible as well as applied in bind.
     */
    private boolean bannerVisible;
    private String bannerImage;
    private String bannerText;
    private View.OnClickListener onBannerClick;
    private View.OnClickListener onBannerClose;

    public ItemTrackResultBingBinding(DataBindingComponent component, View root) {
        super(component, root);
        bannerView = view(R.id.bannerView);
        bannerImageView = view(R.id.bannerImageView);
        bannerTextView = view(R.id.bannerTextView);
        closeButton = view(R.id.closeButton);
    }

    public void setBannerVisible(boolean bannerVisible) {
        this.bannerVisible = bannerVisible;
        changed();
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
        changed();
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
        changed();
    }

    public void setOnBannerClick(View.OnClickListener onBannerClick) {
        this.onBannerClick = onBannerClick;
        changed();
    }

    public void setOnBannerClose(View.OnClickListener onBannerClose) {
        this.onBannerClose = onBannerClose;
        changed();
    }

    /**
     * Returns the last stored flag, not the view's current visibility, so it can differ from the
     * screen until bind runs.
     */
    public boolean isBannerVisible() {
        return bannerVisible;
    }

    @Override
    protected void bind() {
        // The flag switches only the inner banner view; the row's root stays in the list either
        // way.
        visible(bannerView, bannerVisible);
        // Glide loads the image into the view asynchronously. When bannerImage is null no request
        // is made, so the view keeps whatever image it showed before.
        if (bannerImage != null) com.bumptech.glide.Glide.with(bannerImageView).load(bannerImage).into(bannerImageView);
        text(bannerTextView, bannerText);
        // The open handler is on bannerView while close has its own button.
        bannerView.setOnClickListener(onBannerClick);
        closeButton.setOnClickListener(onBannerClose);
    }
}
