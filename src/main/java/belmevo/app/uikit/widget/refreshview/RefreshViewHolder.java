package belmevo.app.uikit.widget.refreshview;

import android.content.Context;
import android.view.View;

/**
 * The header a CustomRefreshLayout shows above its content while pulled or refreshing.
 */
public abstract class RefreshViewHolder {
    protected final Context context;
    /** Kept for the callers' signature; no holder in use turns loading more on. */
    protected final boolean loadingMoreEnabled;
    private float pullRatio = 0.4f;

    public RefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    /** How far past its own height the header can be pulled, as a part of that height (0: not at all). */
    public void setPullRatio(float pullRatio) {
        this.pullRatio = Math.max(0f, pullRatio);
    }

    public void setRefreshOffset(float offset) {
        setPullRatio(offset);
    }

    public float getPullRatio() {
        return pullRatio;
    }

    public abstract View getRefreshHeaderView();

    public abstract void changeToRefreshing();

    public abstract void changeToIdle();

    protected int headerHeight() {
        return (int) (56 * context.getResources().getDisplayMetrics().density);
    }
}
