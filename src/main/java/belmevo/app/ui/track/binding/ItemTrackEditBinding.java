/*
 * Holds the display values of one row of the batch edit list in fields and copies all of them onto
 * the row's views in bind. Each setter stores its value and then calls changed(). bind sets the
 * number, title, state icon and state text, reflects the checked flag on the check box, and puts
 * the single click listener on the whole row rather than on the box.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_edit, one number of the batch edit list: check box, state, number and carrier line.
 */
public class ItemTrackEditBinding extends TrackLayoutBinding {
    private final CheckBox checkBox;
    private final ImageView stateIconView;
    private final LinearLayout texts;
    private final TextView trackNoView;
    private final TextView titleView;
    private final TextView stateView;
    private String trackNo;
    private String title;
    private Drawable stateIcon;
    private String stateText;
    private boolean checked;
    private View.OnClickListener onClickListener;

    public ItemTrackEditBinding(DataBindingComponent component, View root) {
        super(component, root);
        checkBox = view(R.id.checkBox);
        stateIconView = view(R.id.stateIconView);
        texts = view(R.id.texts);
        trackNoView = view(R.id.trackNoView);
        titleView = view(R.id.titleView);
        stateView = view(R.id.stateView);
    }

    /**
     * Every setter here assigns first and calls changed() second, so any re-bind that follows
     * reads the new value.
     */
    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
        changed();
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setStateIcon(Drawable stateIcon) {
        this.stateIcon = stateIcon;
        changed();
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
        changed();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        changed();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        changed();
    }

    @Override
    protected void bind() {
        text(trackNoView, trackNo);
        text(titleView, title);
        // A null drawable clears the state icon instead of keeping the previous one.
        stateIconView.setImageDrawable(stateIcon);
        text(stateView, stateText);
        // The box is set from the stored flag on every bind, so a bind overwrites a tick changed
        // by the user unless setChecked was called with the new state first.
        checkBox.setChecked(checked);
        getRoot().setOnClickListener(onClickListener);
    }
}
