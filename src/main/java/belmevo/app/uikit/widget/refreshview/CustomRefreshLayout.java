package belmevo.app.uikit.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull to refresh: pulling the content down past the header's height, while the content is at its top, starts a
 * refresh; the header (from the RefreshViewHolder) shows until setRefreshing(false). The delegate hears of the
 * refresh, and answers whether more can be loaded.
 */
public class CustomRefreshLayout extends LinearLayout {
    /** onRefresh starts a refresh; onLoadMore answers whether more was loaded (false: nothing to load). */
    public interface Delegate {
        void onRefresh(CustomRefreshLayout refreshLayout);

        boolean onLoadMore(CustomRefreshLayout refreshLayout);
    }

    /** The same delegate, with the load-more answer under its other name. */
    public interface RefreshDelegate extends Delegate {
        boolean canRefresh(CustomRefreshLayout refreshLayout);

        @Override
        default boolean onLoadMore(CustomRefreshLayout refreshLayout) {
            return canRefresh(refreshLayout);
        }
    }

    private RefreshViewHolder holder;
    private View header;
    private Delegate delegate;
    private boolean pullDownEnabled = true;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public CustomRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshViewHolder(RefreshViewHolder holder) {
        if (header != null) {
            removeView(header);
        }
        this.holder = holder;
        header = holder.getRefreshHeaderView();
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enabled) {
        pullDownEnabled = enabled;
    }

    public boolean isPullDownRefreshEnable() {
        return pullDownEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the header; a refresh started here does not call the delegate. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    public void beginRefreshing() {
        if (refreshing) {
            return;
        }
        setRefreshing(true);
        if (delegate != null) {
            delegate.onRefresh(this);
        }
    }

    public void endRefreshing() {
        setRefreshing(false);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull() {
        View content = content();
        return pullDownEnabled && !refreshing && holder != null && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            float pulled = (ev.getY() - downY) / holder.getPullRatio();
            float needed = holder.getRefreshHeaderView().getMinimumHeight() + holder.getRefreshOffset();
            if (action == MotionEvent.ACTION_UP && pulled >= needed) {
                beginRefreshing();
            }
        }
        return true;
    }
}
