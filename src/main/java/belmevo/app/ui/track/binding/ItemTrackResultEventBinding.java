/*
 * Fills one event of the tracking time line with a location and a description, and styles it by
 * its place in the line. Setters store the values and call changed(). bind writes the texts, makes
 * the description bold for the first event, adds bottom padding for the last event, and paints the
 * row's background.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_result_event, one tracking event: location, description, and its place on the time line.
 */
public class ItemTrackResultEventBinding extends TrackLayoutBinding {
    private final TextView descriptionView;
    private final TextView locationView;
    private String location;
    private String description;
    private boolean first;
    private boolean last;
    /**
     * A color int handed to setBackgroundColor. The default 0 is fully transparent.
     */
    private int background;

    public ItemTrackResultEventBinding(DataBindingComponent component, View root) {
        super(component, root);
        descriptionView = view(R.id.descriptionView);
        locationView = view(R.id.locationView);
    }

    public void setLocation(String location) {
        this.location = location;
        changed();
    }

    public void setDescription(String description) {
        this.description = description;
        changed();
    }

    public void setFirst(boolean first) {
        this.first = first;
        changed();
    }

    public void setLast(boolean last) {
        this.last = last;
        changed();
    }

    public void setBackground(int background) {
        this.background = background;
        changed();
    }

    @Override
    protected void bind() {
        text(locationView, location);
        text(descriptionView, description);
        // A null typeface keeps the default family and applies only the style, so the first event
        // is bold and every other event is normal.
        descriptionView.setTypeface(null, first ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // setPadding takes raw pixels, so the last event gets 24 px at the bottom and all others
        // get 0. The other three sides are reread and kept.
        getRoot().setPadding(getRoot().getPaddingLeft(), getRoot().getPaddingTop(), getRoot().getPaddingRight(), last ? 24 : 0);
        // This is set on every bind, so a recycled row never keeps the color of the event it
        // showed before.
        getRoot().setBackgroundColor(background);
    }
}
