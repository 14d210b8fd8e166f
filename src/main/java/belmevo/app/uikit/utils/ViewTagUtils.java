package belmevo.app.uikit.utils;

import android.view.View;

import belmevo.app.R;

/**
 * Marks a view as set up by a binder, under a tag key of its own so the view's plain tag stays free.
 */
public final class ViewTagUtils {
    private ViewTagUtils() {
    }

    public static boolean hasTag(View view) {
        return view.getTag(R.id.view_tag_binder) != null;
    }

    public static void setTag(View view, String tag) {
        view.setTag(R.id.view_tag_binder, tag);
    }
}
