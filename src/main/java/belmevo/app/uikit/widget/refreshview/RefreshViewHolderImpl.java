package belmevo.app.uikit.widget.refreshview;

import android.content.Context;

/**
 * The spinner header of the lists (the main list's style).
 */
public class RefreshViewHolderImpl extends RefreshViewHolder {
    public RefreshViewHolderImpl(Context context, boolean loadMoreEnabled) {
        super(context, loadMoreEnabled);
    }
}
