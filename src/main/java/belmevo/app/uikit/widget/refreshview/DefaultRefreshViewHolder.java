/*
 * Supplies a plain ProgressBar as the pull-to-refresh header. It is built once, on the first
 * request, at full width and headerHeight(), and the refresh and idle hooks do nothing.
 */
package belmevo.app.uikit.widget.refreshview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * The plain header: a spinning progress wheel.
 */
public class DefaultRefreshViewHolder extends RefreshViewHolder {
    private ProgressBar header;

    public DefaultRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // Built lazily and kept, so repeated calls hand the layout the same view.
        if (header == null) {
            header = new ProgressBar(context);
            // Puts a sixth of the height above and below: on an xhdpi screen (density 2) the
            // height is 112px, giving 18px of padding after integer division.
            int padding = headerHeight() / 6;
            header.setPadding(0, padding, 0, padding);
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight()));
        }
        return header;
    }

    // The wheel spins by itself whenever it is shown.
    @Override
    public void changeToRefreshing() {
    }

    @Override
    public void changeToIdle() {
    }
}
