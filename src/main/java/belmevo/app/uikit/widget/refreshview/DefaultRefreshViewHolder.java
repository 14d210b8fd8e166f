package belmevo.app.uikit.widget.refreshview;

import android.content.Context;

/**
 * The spinner header of the lists (the result page's style).
 */
public class DefaultRefreshViewHolder extends RefreshViewHolder {
    public DefaultRefreshViewHolder(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
    }
}
