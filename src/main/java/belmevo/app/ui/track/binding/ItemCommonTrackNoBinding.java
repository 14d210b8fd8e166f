/*
 * Fills one row for a tracked number. Every setter stores its value and calls changed(), and
 * bind() writes all stored fields to the views, reading whatever each field holds when it runs.
 * Several fields have two setters under different names that write the same field: title and
 * display number, subtitle and track title, state and state text, location and location text, tag
 * and tag text. Either vocabulary fills the same view, and whichever setter ran last wins. Many
 * views are public so callers can style them further.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_common_track_no, a tracked number's row: number or alias, carrier line, state, last event or status text, tag,
 * badge and the row menu. The Track tab and the search results fill it under two vocabularies.
 */
public class ItemCommonTrackNoBinding extends TrackLayoutBinding {
    private final ImageView stateIconView;
    public final TextView titleView;
    public final TextView stateView;
    public final TextView subtitleView;
    public final TextView carrierView;
    public final TextView tagView;
    public final TextView badgeView;
    public final TextView locationView;
    private final TextView descriptionView;
    public final TextView eventTimeView;
    public final TextView statusView;
    public final ImageButton menuButton;
    private String title;
    private String subtitle;
    private String carrier;
    private String state;
    /**
     * Zero is treated as no colour in bind(), so a state colour of 0 cannot be applied.
     */
    private int stateColor;
    private Drawable stateIcon;
    /**
     * Boxed Booleans: null stands for not set, and bind() gives each of them its own default.
     */
    private Boolean menuVisible;
    private Boolean selectable;
    private Boolean done;
    private String location;
    private String eventDescription;
    private String eventTime;
    private String statusText;
    private String tag;
    private Drawable tagIcon;
    private String badge;
    private View.OnClickListener onMenuClick;
    private View.OnClickListener onItemClick;

    public ItemCommonTrackNoBinding(DataBindingComponent component, View root) {
        super(component, root);
        stateIconView = view(R.id.stateIconView);
        titleView = view(R.id.titleView);
        stateView = view(R.id.stateView);
        subtitleView = view(R.id.subtitleView);
        carrierView = view(R.id.carrierView);
        tagView = view(R.id.tagView);
        badgeView = view(R.id.badgeView);
        locationView = view(R.id.locationView);
        descriptionView = view(R.id.descriptionView);
        eventTimeView = view(R.id.eventTimeView);
        statusView = view(R.id.statusView);
        menuButton = view(R.id.menuButton);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    /**
     * Same field as setTitle; the row title is whichever of the two was called last.
     */
    public void setDisplayTrackNo(String title) {
        this.title = title;
        changed();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    /**
     * Alias of setSubtitle; both write subtitle, so the later call wins.
     */
    public void setTrackTitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
        changed();
    }

    public void setState(String state) {
        this.state = state;
        changed();
    }

    /**
     * Alias of setState; both store into state.
     */
    public void setStateText(String state) {
        this.state = state;
        changed();
    }

    public void setStateColor(int stateColor) {
        this.stateColor = stateColor;
        changed();
    }

    public void setStateIcon(Drawable stateIcon) {
        this.stateIcon = stateIcon;
        changed();
    }

    public void setMenuVisible(Boolean menuVisible) {
        this.menuVisible = menuVisible;
        changed();
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
        changed();
    }

    public void setDone(Boolean done) {
        this.done = done;
        changed();
    }

    public void setLocation(String location) {
        this.location = location;
        changed();
    }

    /**
     * Alias of setLocation; both store into location.
     */
    public void setLocationText(String location) {
        this.location = location;
        changed();
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
        changed();
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
        changed();
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
        changed();
    }

    public void setTag(String tag) {
        this.tag = tag;
        changed();
    }

    /**
     * Alias of setTag; both store into tag.
     */
    public void setTagText(String tag) {
        this.tag = tag;
        changed();
    }

    public void setTagIcon(Drawable tagIcon) {
        this.tagIcon = tagIcon;
        changed();
    }

    public void setBadge(String badge) {
        this.badge = badge;
        changed();
    }

    public void setOnMenuClick(View.OnClickListener onMenuClick) {
        this.onMenuClick = onMenuClick;
        changed();
    }

    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(subtitleView, subtitle);
        // The carrier line and the event, location, status and tag lines use textOrGone, whereas
        // title, subtitle and state always go through text.
        textOrGone(carrierView, carrier);
        text(stateView, state);
        // With stateColor 0 the view's current text colour is set again, so it stays unchanged;
        // any other value replaces it. If a red state colour was set earlier, a later 0 keeps red,
        // because red is then the current colour.
        stateView.setTextColor(stateColor == 0 ? stateView.getCurrentTextColor() : stateColor);
        // A null drawable clears the icon.
        stateIconView.setImageDrawable(stateIcon);
        visible(menuButton, menuVisible);
        // A null selectable counts as true, so the row is clickable unless false was set.
        getRoot().setClickable(selectable == null || selectable);
        // Only done == true dims the row to 60% opacity; null and false keep it fully opaque.
        getRoot().setAlpha(done != null && done ? 0.6f : 1f);
        textOrGone(locationView, location);
        textOrGone(descriptionView, eventDescription);
        textOrGone(eventTimeView, eventTime);
        textOrGone(statusView, statusText);
        textOrGone(tagView, tag);
        // The tag icon sits on the left of the tag text at its intrinsic size; null removes it.
        tagView.setCompoundDrawablesWithIntrinsicBounds(tagIcon, null, null, null);
        // The badge text is written first. The badge is then shown only when it is non-null and
        // non-empty, so "3" shows while null or "" hide it.
        text(badgeView, badge); visible(badgeView, badge != null && !badge.isEmpty());
        // Listeners are reapplied on every bind; null removes the earlier one.
        menuButton.setOnClickListener(onMenuClick);
        getRoot().setOnClickListener(onItemClick);
    }
}
