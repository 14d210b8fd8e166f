package belmevo.app.uikit.widget.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The header a CustomRefreshLayout shows above its content while it refreshes: a spinner. The pull ratio is how far
 * the finger must travel per pixel the header is pulled (0 keeps the default of 1.8); the refresh offset is how far
 * past the header's height a pull must go before it refreshes.
 */
public abstract class RefreshViewHolder {
    private final Context context;
    private final boolean loadMoreEnabled;
    private float pullRatio = 1.8f;
    private float refreshOffset;
    private View header;

    protected RefreshViewHolder(Context context, boolean loadMoreEnabled) {
        this.context = context;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setPullRatio(float pullRatio) {
        this.pullRatio = pullRatio > 0 ? pullRatio : 1.8f;
    }

    public void setRefreshOffset(float refreshOffset) {
        this.refreshOffset = Math.max(0, refreshOffset);
    }

    public float getPullRatio() {
        return pullRatio;
    }

    public float getRefreshOffset() {
        return refreshOffset;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /** The header view, made on first use. */
    public View getRefreshHeaderView() {
        if (header == null) {
            FrameLayout frame = new FrameLayout(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            ProgressBar spinner = new ProgressBar(context);
            frame.addView(spinner, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            frame.setMinimumHeight(size * 3 / 2);
            header = frame;
        }
        return header;
    }
}
