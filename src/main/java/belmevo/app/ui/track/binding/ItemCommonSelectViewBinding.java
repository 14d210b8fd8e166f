/*
 * Fills a picker row. The setters store the title, the chosen value and a click listener and call
 * changed(). bind() writes both texts and puts the listener on the root view, so a tap anywhere on
 * the row runs it.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_common_select_view, a row of the memo screen that opens a picker: its title and chosen value.
 */
public class ItemCommonSelectViewBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private final TextView valueView;
    private String title;
    private String value;
    private View.OnClickListener onSelectClick;

    public ItemCommonSelectViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
        valueView = view(R.id.valueView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setValue(String value) {
        this.value = value;
        changed();
    }

    public void setOnSelectClick(View.OnClickListener onSelectClick) {
        this.onSelectClick = onSelectClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(valueView, value);
        // Reapplied on every bind; a null listener removes the row's tap handling.
        getRoot().setOnClickListener(onSelectClick);
    }
}
