/*
 * Binds a picker row of the advanced filter that serves both tags and the package state. The
 * setters store the title, hint, chosen name and icon, and the select and clear listeners, each
 * calling changed(). bind() writes them out the same way as the carrier row: tapping the row
 * container selects, and the clear button appears only for a set name.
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
 * Binds item_track_advanced_filter_category, a row of the advanced filter that picks a tag (also used for the
 * package state): title, chosen value with its icon, select and clear.
 */
public class ItemTrackAdvancedFilterCategoryBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private final LinearLayout row;
    private final ImageView iconView;
    private final TextView nameView;
    private final ImageButton clearButton;
    private String titleText;
    private String hintText;
    private View.OnClickListener onSelectClick;
    private View.OnClickListener onClearClick;
    private String tagName;
    private Drawable tagIcon;

    public ItemTrackAdvancedFilterCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
        row = view(R.id.row);
        iconView = view(R.id.iconView);
        nameView = view(R.id.nameView);
        clearButton = view(R.id.clearButton);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        changed();
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        changed();
    }

    public void setOnSelectClick(View.OnClickListener onSelectClick) {
        this.onSelectClick = onSelectClick;
        changed();
    }

    public void setOnClearClick(View.OnClickListener onClearClick) {
        this.onClearClick = onClearClick;
        changed();
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
        changed();
    }

    /**
     * Alias of setTagName for the state picker; both write tagName, so the last call wins.
     */
    public void setStateName(String tagName) {
        this.tagName = tagName;
        changed();
    }

    public void setTagIcon(Drawable tagIcon) {
        this.tagIcon = tagIcon;
        changed();
    }

    /**
     * Alias of setTagIcon; both write tagIcon.
     */
    public void setIcon(Drawable tagIcon) {
        this.tagIcon = tagIcon;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, titleText);
        // Shown in the name view while no name text is set.
        nameView.setHint(hintText);
        row.setOnClickListener(onSelectClick);
        clearButton.setOnClickListener(onClearClick);
        // After setTagName("") the clear button is hidden and the hint shows; after any non-empty
        // name the button appears.
        text(nameView, tagName); visible(clearButton, tagName != null && !tagName.isEmpty());
        iconView.setImageDrawable(tagIcon);
    }
}
