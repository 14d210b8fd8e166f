package belmevo.app.uikit.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh: pulling down while the content is at its top reveals the holder's header; letting go with the
 * whole header shown starts a refresh and tells the delegate, otherwise the header hides again. The owner ends a
 * refresh with setRefreshing(false).
 */
public class CustomRefreshLayout extends LinearLayout {
    /** onLoadMore is the load-more slot; no holder in use turns loading more on, so it is not asked. */
    public interface Delegate {
        void onRefresh(CustomRefreshLayout refreshLayout);

        boolean onLoadMore(CustomRefreshLayout refreshLayout);
    }

    /** The same delegate under another name; canRefresh is the load-more slot. */
    public interface RefreshDelegate {
        void onRefresh(CustomRefreshLayout refreshLayout);

        boolean canRefresh(CustomRefreshLayout refreshLayout);
    }

    private RefreshViewHolder holder;
    private View header;
    private int headerHeight;
    private Runnable onRefresh;
    private boolean pullDownRefreshEnable = true;
    private boolean refreshing;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public CustomRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(final Delegate delegate) {
        onRefresh = delegate == null ? null : () -> delegate.onRefresh(this);
    }

    public void setDelegate(final RefreshDelegate delegate) {
        onRefresh = delegate == null ? null : () -> delegate.onRefresh(this);
    }

    public void setRefreshViewHolder(RefreshViewHolder refreshViewHolder) {
        if (header != null) {
            removeView(header);
        }
        holder = refreshViewHolder;
        header = holder.getRefreshHeaderView();
        headerHeight = header.getLayoutParams().height;
        addView(header, 0);
        showHeader(refreshing ? headerHeight : 0);
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    /** Shows or hides the refreshing header without asking the delegate. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (holder == null) {
            return;
        }
        showHeader(refreshing ? headerHeight : 0);
        if (refreshing) {
            holder.changeToRefreshing();
        } else {
            holder.changeToIdle();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the given height of the header (0: hidden). */
    private void showHeader(int shown) {
        setPadding(getPaddingLeft(), shown - headerHeight, getPaddingRight(), getPaddingBottom());
    }

    private boolean canPull() {
        View content = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        return pullDownRefreshEnable && !refreshing && holder != null && content != null
                && !content.canScrollVertically(-1);
    }

    /** Starts a drag once the finger has moved down past the touch slop over content at its top. */
    private boolean track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && event.getY() - downY > touchSlop && canPull()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Content that does not take the touch leaves the whole gesture here.
        if (!track(event)) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN ? canPull() : super.onTouchEvent(event);
        }
        // The header follows half the finger's travel, up to its height plus the holder's pull ratio.
        int shown = (int) Math.min(Math.max(0f, (event.getY() - downY) / 2),
                headerHeight * (1 + holder.getPullRatio()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showHeader(shown);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (shown >= headerHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                    if (onRefresh != null) {
                        onRefresh.run();
                    }
                } else {
                    showHeader(0);
                }
                return true;
            default:
                return true;
        }
    }
}
