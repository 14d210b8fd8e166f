/*
 * Carries the message, the button label and the button listener, which are set by the typed
 * setters or by setVariable with the BindingVariables ids message, buttonText and onButtonClick.
 * bind() copies them into the message view and the button. Until bind() runs, the views keep
 * whatever they showed before.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.BindingVariables;

/**
 * Binds item_track_search_result_add_track_no: no stored number matches; the button adds the one searched for.
 */
public class ItemTrackSearchResultAddTrackNoBinding extends TrackLayoutBinding {
    private final TextView messageView;
    private final Button button;
    private String message;
    private String buttonText;
    private View.OnClickListener onButtonClick;

    public ItemTrackSearchResultAddTrackNoBinding(DataBindingComponent component, View root) {
        super(component, root);
        messageView = view(R.id.messageView);
        button = view(R.id.button);
    }

    public void setMessage(String message) {
        this.message = message;
        changed();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        changed();
    }

    public void setOnButtonClick(View.OnClickListener onButtonClick) {
        this.onButtonClick = onButtonClick;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // For each of the three known ids, the matching setter stores the cast value and calls
        // changed(), and the method returns true; any other id returns false. A value of the wrong
        // type for its id throws ClassCastException from the cast.
        if (BindingVariables.message == variableId) {
            setMessage((String) value);
            return true;
        }
        if (BindingVariables.buttonText == variableId) {
            setButtonText((String) value);
            return true;
        }
        if (BindingVariables.onButtonClick == variableId) {
            setOnButtonClick((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(messageView, message);
        text(button, buttonText);
        // Only the button gets a listener through this binding; the message view gets none.
        button.setOnClickListener(onButtonClick);
    }
}
