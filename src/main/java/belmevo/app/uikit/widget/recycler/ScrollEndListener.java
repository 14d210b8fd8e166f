/*
 * Checks on each forward scroll step whether the last item is visible, and fires every time it is.
 * One fling can therefore call the hook several times.
 */
package belmevo.app.uikit.widget.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls {@link #onScrolledToEnd()} (by default {@link #onScrollEnd()}) when the user scrolls the list and its last
 * item is in view.
 */
public abstract class ScrollEndListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A layout pass reports zero deltas and backward scrolls negative ones, so neither fires.
        if ((dx > 0 || dy > 0) && isAtEnd(recyclerView)) {
            onScrolledToEnd();
        }
    }

    private static boolean isAtEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int count = layoutManager.getItemCount();
            // An empty list is never at its end; with 20 items, a last visible position of 19
            // fires.
            return count > 0 && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= count - 1;
        }
        // Other layout managers fall back to vertical scrollability only.
        return !recyclerView.canScrollVertically(1);
    }

    protected void onScrolledToEnd() {
        onScrollEnd();
    }

    protected void onScrollEnd() {
    }
}
