/*
 * Shows a tip heading whose text view is dimmed through its enabled state. Text and flag come in
 * through setters or through setVariable under KEY_TEXT and KEY_ENABLED, and bind applies both.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_track_result_error_title: a tip heading of the result list, dimmed when not enabled.
 */
public class ItemTrackResultErrorTitleBinding extends TrackLayoutBinding {
    private final TextView textView;
    private String text;
    /**
     * A boxed Boolean, so "never set" (null) can be told apart from false.
     */
    private Boolean enabled;

    public ItemTrackResultErrorTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        textView = view(R.id.textView);
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (TrackStatusCodes.KEY_TEXT == variableId) {
            setText((String) value);
            return true;
        }
        if (TrackStatusCodes.KEY_ENABLED == variableId) {
            setEnabled((Boolean) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(textView, text);
        // Null counts as enabled; only an explicit false dims the text. Examples: null → enabled,
        // TRUE → enabled, FALSE → disabled. The short-circuit unboxes enabled only when it is not
        // null.
        textView.setEnabled(enabled == null || enabled);
    }
}
