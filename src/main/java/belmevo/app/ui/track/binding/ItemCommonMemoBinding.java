package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_common_memo, the footer of the result list: where the details come from, shown while the details can
 * be copied as they are.
 */
public class ItemCommonMemoBinding extends TrackLayoutBinding {
    private final TextView footerView;
    private Boolean flag;

    public ItemCommonMemoBinding(DataBindingComponent component, View root) {
        super(component, root);
        footerView = view(R.id.footerView);
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (TrackStatusCodes.KEY_FLAG == variableId) {
            setFlag((Boolean) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        visible(footerView, flag != null && flag);
    }
}
