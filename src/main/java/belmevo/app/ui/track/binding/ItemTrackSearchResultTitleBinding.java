/*
 * Holds a title, a subtitle and a count, filled through setters or setVariable, and renders them
 * in bind(), where the count is turned into text.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.BindingVariables;

/**
 * Binds item_track_search_result_title, the heading of the search results with their count.
 */
public class ItemTrackSearchResultTitleBinding extends TrackLayoutBinding {
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView countView;
    private String title;
    private String subtitle;
    /**
     * The count is a boxed Integer so that an unset or cleared count can be null and show as an
     * empty string rather than 0.
     */
    private Integer count;

    public ItemTrackSearchResultTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleView = view(R.id.titleView);
        subtitleView = view(R.id.subtitleView);
        countView = view(R.id.countView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    public void setCount(Integer count) {
        this.count = count;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BindingVariables.title == variableId) {
            setTitle((String) value);
            return true;
        }
        if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) value);
            return true;
        }
        // The value must be an Integer or null; passing a Long, for example, throws
        // ClassCastException from the cast.
        if (BindingVariables.count == variableId) {
            setCount((Integer) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(subtitleView, subtitle);
        // A null count becomes an empty string; otherwise the number is printed in decimal, so 12
        // shows "12" and 0 shows "0".
        text(countView, count == null ? "" : String.valueOf(count));
    }
}
