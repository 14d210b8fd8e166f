/*
 * Fills a spacer row whose detail text and leading icon are resource ids. The ids arrive through
 * setters or through setVariable with KEY_DETAIL_TEXT and KEY_DETAIL_ICON. bind shows the text
 * only for a non-zero id and sets the icon, where 0 means no drawable.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.TrackStatusCodes;

/**
 * Binds item_track_result_extra_margin: a spacer of the result list, with an optional text and icon (resource ids,
 * 0 for none).
 */
public class ItemTrackResultExtraMarginBinding extends TrackLayoutBinding {
    private final TextView detailView;
    /**
     * Null and 0 both mean "no text"; in that case the detail view is hidden.
     */
    private Integer detailText;
    private Integer detailIcon;

    public ItemTrackResultExtraMarginBinding(DataBindingComponent component, View root) {
        super(component, root);
        detailView = view(R.id.detailView);
    }

    public void setDetailText(Integer detailText) {
        this.detailText = detailText;
        changed();
    }

    public void setDetailIcon(Integer detailIcon) {
        this.detailIcon = detailIcon;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (TrackStatusCodes.KEY_DETAIL_TEXT == variableId) {
            setDetailText((Integer) value);
            return true;
        }
        if (TrackStatusCodes.KEY_DETAIL_ICON == variableId) {
            setDetailIcon((Integer) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // The text is set only for a real id, and visibility follows the same test. For detailText
        // 0 or null the view is hidden and keeps its old text. For a non-zero id the text is
        // loaded from resources and the view is shown.
        if (detailText != null && detailText != 0) detailView.setText(detailText); visible(detailView, detailText != null && detailText != 0);
        // A null id becomes 0, which clears the left drawable. The other three sides are always
        // cleared.
        detailView.setCompoundDrawablesWithIntrinsicBounds(detailIcon == null ? 0 : detailIcon, 0, 0, 0);
    }
}
