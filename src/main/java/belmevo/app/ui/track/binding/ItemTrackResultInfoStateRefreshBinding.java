/*
 * Shows a label and runs a listener when the row is tapped to query again. Both values are stored
 * by setters that call changed() and are applied in bind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_result_info_state_refresh: a message with a tap to query again.
 */
public class ItemTrackResultInfoStateRefreshBinding extends TrackLayoutBinding {
    private final TextView labelView;
    private String label;
    private View.OnClickListener onClick;

    public ItemTrackResultInfoStateRefreshBinding(DataBindingComponent component, View root) {
        super(component, root);
        labelView = view(R.id.labelView);
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    protected void bind() {
        text(labelView, label);
        // The listener is on the root, so the whole row can be tapped; a null value removes it.
        getRoot().setOnClickListener(onClick);
    }
}
