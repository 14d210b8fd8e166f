/*
 * Stores the state text and icon, the done flag, the tag text and icon, the number to display and
 * a row click listener, and writes them all to the views in bind(). The done flag affects only the
 * row's opacity. Each setter stores its value and calls changed().
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_search_small_track_no, a stored number matching the search: state, number and tag.
 */
public class ItemTrackSearchSmallTrackNoBinding extends TrackLayoutBinding {
    private final ImageView stateIconView;
    private final LinearLayout texts;
    private final TextView trackNoView;
    private final TextView stateView;
    private final TextView tagView;
    private String stateText;
    private Drawable stateIcon;
    /**
     * The flag is boxed so it can be null; null counts the same as false.
     */
    private Boolean done;
    private String tagText;
    private Drawable tagIcon;
    private String displayTrackNo;
    private View.OnClickListener onItemClick;

    public ItemTrackSearchSmallTrackNoBinding(DataBindingComponent component, View root) {
        super(component, root);
        stateIconView = view(R.id.stateIconView);
        texts = view(R.id.texts);
        trackNoView = view(R.id.trackNoView);
        stateView = view(R.id.stateView);
        tagView = view(R.id.tagView);
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
        changed();
    }

    public void setStateIcon(Drawable stateIcon) {
        this.stateIcon = stateIcon;
        changed();
    }

    public void setDone(Boolean done) {
        this.done = done;
        changed();
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        changed();
    }

    public void setTagIcon(Drawable tagIcon) {
        this.tagIcon = tagIcon;
        changed();
    }

    public void setDisplayTrackNo(String displayTrackNo) {
        this.displayTrackNo = displayTrackNo;
        changed();
    }

    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        changed();
    }

    @Override
    protected void bind() {
        text(stateView, stateText);
        stateIconView.setImageDrawable(stateIcon);
        // A done row is drawn at 60 percent opacity, and any other value (false or null) at full
        // opacity. Null is checked first, so unboxing cannot throw.
        getRoot().setAlpha(done != null && done ? 0.6f : 1f);
        text(tagView, tagText);
        // Places the tag icon to the left of the tag text at its intrinsic size; a null icon
        // removes any icon already there.
        tagView.setCompoundDrawablesWithIntrinsicBounds(tagIcon, null, null, null);
        text(trackNoView, displayTrackNo);
        // Setting the listener on the root makes the whole row the tap target.
        getRoot().setOnClickListener(onItemClick);
    }
}
