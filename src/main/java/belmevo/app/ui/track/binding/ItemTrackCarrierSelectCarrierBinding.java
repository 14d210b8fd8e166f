/*
 * Binds one carrier entry of the pick lists: a title, an optional subtitle, an info button and a
 * read-only flag. The setters store values and call changed(), and bind() applies them. A
 * read-only entry only has both text views marked disabled.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_carrier_select_carrier, a carrier of the pick lists: country or name, carrier name, an info
 * button; a carrier that can only be shown is dimmed.
 */
public class ItemTrackCarrierSelectCarrierBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private final TextView subtitleView;
    private final ImageButton infoButton;
    private String title;
    private String subtitle;
    /**
     * False by default, so entries stay enabled unless marked read-only.
     */
    private boolean readOnly;
    private View.OnClickListener onItemClick;
    private View.OnClickListener onInfoClick;

    public ItemTrackCarrierSelectCarrierBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
        subtitleView = view(R.id.subtitleView);
        infoButton = view(R.id.infoButton);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        changed();
    }

    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        changed();
    }

    public void setOnInfoClick(View.OnClickListener onInfoClick) {
        this.onInfoClick = onInfoClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        // The subtitle view is hidden only when subtitle is null; an empty string keeps it visible
        // with no text.
        text(subtitleView, subtitle); visible(subtitleView, subtitle != null);
        titleView.setEnabled(!readOnly); subtitleView.setEnabled(!readOnly);
        // The root and the info button take separate listeners, and neither depends on readOnly.
        getRoot().setOnClickListener(onItemClick);
        infoButton.setOnClickListener(onInfoClick);
    }
}
