/*
 * Holds the label and tap handler of one chip and applies both in bind. Values arrive through the
 * setters or through setVariable, which maps the KEY_TEXT and KEY_CLICK ids onto them.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_track_edit_memo_category, a chip: its text and tap (the copy chips of a result).
 */
public class ItemTrackEditMemoCategoryBinding extends TrackLayoutBinding {
    private final TextView textView;
    private String text;
    private View.OnClickListener onClick;

    public ItemTrackEditMemoCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        textView = view(R.id.textView);
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The two ids are checked in turn and the first match wins. An unknown id returns false. A
        // value of the wrong type fails its cast.
        if (TrackStatusCodes.KEY_TEXT == variableId) {
            setText((String) value);
            return true;
        }
        if (TrackStatusCodes.KEY_CLICK == variableId) {
            setOnClick((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(textView, text);
        // The listener goes on the chip's root, so the whole chip is tappable; a null listener
        // removes the handler.
        getRoot().setOnClickListener(onClick);
    }
}
