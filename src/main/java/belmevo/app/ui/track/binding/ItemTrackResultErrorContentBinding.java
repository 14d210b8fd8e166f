/*
 * Holds the help text shown under a tip and writes it into helpView on bind. It can be set with
 * setHelp or through setVariable with the KEY_HELP id.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_track_result_error_content: the help text under a tip of the result list.
 */
public class ItemTrackResultErrorContentBinding extends TrackLayoutBinding {
    private final TextView helpView;
    private String help;

    public ItemTrackResultErrorContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        helpView = view(R.id.helpView);
    }

    public void setHelp(String help) {
        this.help = help;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // KEY_HELP is the only accepted id; any other returns false. A value that is not a String
        // throws on the cast.
        if (TrackStatusCodes.KEY_HELP == variableId) {
            setHelp((String) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(helpView, help);
    }
}
