/*
 * Stores one label and a click listener and applies both in bind(). This class does not override
 * setVariable, so its values go through the two setters.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_select_platform_type, a priority of the priority picker.
 */
public class ItemTrackSelectPlatformTypeBinding extends TrackLayoutBinding {
    private final TextView textView;
    private String text;
    private View.OnClickListener onClick;

    public ItemTrackSelectPlatformTypeBinding(DataBindingComponent component, View root) {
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
    protected void bind() {
        text(textView, text);
        // The root takes the listener, so the whole row is tappable.
        getRoot().setOnClickListener(onClick);
    }
}
