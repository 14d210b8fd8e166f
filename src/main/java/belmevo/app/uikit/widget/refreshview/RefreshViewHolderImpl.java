/*
 * Supplies a BubbleRefreshView as the refresh header, built once on first request at full width
 * and headerHeight(). It starts or ends the bubbles' animation as the layout switches between
 * refreshing and idle.
 */
package belmevo.app.uikit.widget.refreshview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import belmevo.app.uikit.widget.BubbleRefreshView;

/**
 * The bubble header: the bubbles animate while refreshing.
 */
public class RefreshViewHolderImpl extends RefreshViewHolder {
    private BubbleRefreshView header;

    public RefreshViewHolderImpl(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (header == null) {
            header = new BubbleRefreshView(context);
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight()));
        }
        return header;
    }

    @Override
    public void changeToRefreshing() {
        // header exists only after getRefreshHeaderView has run, so the layout must fetch the view
        // before switching state.
        header.startAnimation();
    }

    @Override
    public void changeToIdle() {
        header.endAnimation();
    }
}
