/*
 * Binds the head and button bar of the advanced filter: a title, a hint line, and reset and
 * confirm buttons. The setters store the two texts and the two click listeners and call changed().
 * bind() writes the texts and attaches each listener to its own button, so the filter screen
 * decides what reset and confirm do.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_advanced_filter_btn, the head and buttons of the advanced filter: title, hint, reset and
 * confirm.
 */
public class ItemTrackAdvancedFilterBtnBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private final TextView hintView;
    private final LinearLayout buttons;
    private final Button resetButton;
    private final Button confirmButton;
    private String titleText;
    private String hintText;
    private View.OnClickListener onResetClick;
    private View.OnClickListener onConfirmClick;

    public ItemTrackAdvancedFilterBtnBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
        hintView = view(R.id.hintView);
        buttons = view(R.id.buttons);
        resetButton = view(R.id.resetButton);
        confirmButton = view(R.id.confirmButton);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        changed();
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        changed();
    }

    public void setOnResetClick(View.OnClickListener onResetClick) {
        this.onResetClick = onResetClick;
        changed();
    }

    public void setOnConfirmClick(View.OnClickListener onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, titleText);
        text(hintView, hintText);
        // Listeners are reattached on every bind; a null listener leaves its button with no click
        // handler.
        resetButton.setOnClickListener(onResetClick);
        confirmButton.setOnClickListener(onConfirmClick);
    }
}
