/*
 * Holds the chip's label and click listener and applies them in bind(). Both can be set directly
 * or by BindingVariables id through setVariable.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.BindingVariables;

/**
 * Binds item_track_search_cateogry, one category chip.
 */
public class ItemTrackSearchCategoryBinding extends TrackLayoutBinding {
    private final TextView textView;
    private String text;
    private View.OnClickListener clickListener;

    public ItemTrackSearchCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        textView = view(R.id.textView);
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Matches BindingVariables.text and BindingVariables.clickListener; any other id returns
        // false and changes nothing. The casts are unchecked, so a value of the wrong type throws
        // ClassCastException.
        if (BindingVariables.text == variableId) {
            setText((String) value);
            return true;
        }
        if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(textView, text);
        // The whole chip is the click target because the listener is set on the root.
        getRoot().setOnClickListener(clickListener);
    }
}
