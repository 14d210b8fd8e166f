package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The results page's toolbar (toolbar_common_surface): it shows the query in place of the title.
 */
public abstract class ResultToolbarBinding extends ToolbarBinding {
    protected String mQuery;

    protected ResultToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount, toolbar, titleView);
    }

    public abstract void setQuery(String query);

    public String getQuery() {
        return mQuery;
    }
}
