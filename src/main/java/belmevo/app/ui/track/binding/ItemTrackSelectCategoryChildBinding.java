/*
 * Holds an icon, a name, a checked flag and a listener. In bind() it shows the icon and the name,
 * shows or hides the check mark from the flag, and puts the listener on the row.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_select_category_child, a tag of the tag picker: icon, name, and whether it is chosen.
 */
public class ItemTrackSelectCategoryChildBinding extends TrackLayoutBinding {
    private final ImageView iconView;
    private final TextView textView;
    private final ImageView checkView;
    private Drawable icon;
    private String text;
    /**
     * The flag is a primitive boolean, so it starts false and can never be null.
     */
    private boolean checked;
    private View.OnClickListener onClick;

    public ItemTrackSelectCategoryChildBinding(DataBindingComponent component, View root) {
        super(component, root);
        iconView = view(R.id.iconView);
        textView = view(R.id.textView);
        checkView = view(R.id.checkView);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        changed();
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    protected void bind() {
        iconView.setImageDrawable(icon);
        text(textView, text);
        // The check mark's visibility follows checked directly; nothing in this binding keeps only
        // one row checked.
        visible(checkView, checked);
        getRoot().setOnClickListener(onClick);
    }
}
