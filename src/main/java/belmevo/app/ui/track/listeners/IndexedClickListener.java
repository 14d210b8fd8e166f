/*
 * Click listener that passes a fixed position, set at construction, and the clicked view to a
 * callback, so one callback can serve every row.
 */
package belmevo.app.ui.track.listeners;

import android.view.View;

/**
 * 回调索引号，监听view点击事件
 */

public final class IndexedClickListener implements View.OnClickListener {

    final int position;
    final ItemClickCallback callback;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public IndexedClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
