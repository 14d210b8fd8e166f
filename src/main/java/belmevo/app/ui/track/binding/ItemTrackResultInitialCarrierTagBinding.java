/*
 * Fills one carrier choice with a title, a subtitle and an icon, and sets the handler that picks
 * this carrier. Setters store the values and call changed(); bind copies all four onto the views.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_result_initial_carrier_tag: one carrier the number may belong to; a tap chooses it.
 */
public class ItemTrackResultInitialCarrierTagBinding extends TrackLayoutBinding {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private String title;
    private String subtitle;
    private Drawable icon;
    private View.OnClickListener onClick;

    public ItemTrackResultInitialCarrierTagBinding(DataBindingComponent component, View root) {
        super(component, root);
        iconView = view(R.id.iconView);
        titleView = view(R.id.titleView);
        subtitleView = view(R.id.subtitleView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(subtitleView, subtitle);
        // The icon is a Drawable that is already loaded; null clears the image.
        iconView.setImageDrawable(icon);
        // Choosing happens through a tap on the root, so the whole tag is one target.
        getRoot().setOnClickListener(onClick);
    }
}
