/*
 * Reports a view as visible when getLocalVisibleRect fills a rectangle whose bottom lies below the
 * view's own top edge, that is, greater than zero.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import android.graphics.Rect;
import android.view.View;

public final class ViewVisibility {
    public static final boolean isBottomVisible(View view) {
        return computeBottomVisible(view);
    }

    private static final boolean computeBottomVisible(View view) {
        Rect currentViewport = new Rect();
        view.getLocalVisibleRect(currentViewport);
        return currentViewport.bottom > 0;
    }

}
