/*
 * Rating listener that forwards each change to a callback together with a fixed position set at
 * construction; the rating bar, new rating and fromUser flag pass through unchanged.
 */
package belmevo.app.ui.track.listeners;

import android.widget.RatingBar;

/**
 * 回调索引号，监听评分变化事件
 */

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final int position;
    final RatingChangeCallback callback;

    public RatingChangeListener(RatingChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        callback.notifyRatingChanged(position, ratingBar, rating, fromUser);
    }

    public interface RatingChangeCallback {
        void notifyRatingChanged(int position, RatingBar ratingBar, float rating, boolean fromUser);
    }
}
