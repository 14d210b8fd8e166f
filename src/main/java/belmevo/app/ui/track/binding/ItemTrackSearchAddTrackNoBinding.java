/*
 * Keeps the tip, the button label and the button's listener as fields and writes all three to the
 * views in bind(). Values come in through the typed setters or through setVariable, which maps the
 * BR ids tip, buttonText and onClick to those setters. Each setter calls changed() after storing
 * its value.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.BR;

/**
 * Binds item_track_search_add_track_no: the number typed is not stored; the button adds it.
 */
public class ItemTrackSearchAddTrackNoBinding extends TrackLayoutBinding {
    private final TextView tipView;
    private final Button button;
    private String tip;
    private String buttonText;
    private View.OnClickListener onClick;

    public ItemTrackSearchAddTrackNoBinding(DataBindingComponent component, View root) {
        super(component, root);
        tipView = view(R.id.tipView);
        button = view(R.id.button);
    }

    public void setTip(String tip) {
        this.tip = tip;
        changed();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids are checked in order and the first match wins. Each value is cast to its field's
        // type, so a value of the wrong type throws ClassCastException. An id not listed here
        // returns false, which tells the caller the variable does not belong to this binding.
        if (BR.tip == variableId) {
            setTip((String) value);
            return true;
        }
        if (BR.buttonText == variableId) {
            setButtonText((String) value);
            return true;
        }
        if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(tipView, tip);
        text(button, buttonText);
        // The listener goes on the button rather than the root, so only taps on the button reach
        // it.
        button.setOnClickListener(onClick);
    }
}
