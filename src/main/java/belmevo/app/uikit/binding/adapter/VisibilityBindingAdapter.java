package belmevo.app.uikit.binding.adapter;

import android.view.View;

/**
 * The visibility binding adapter of the layouts.
 */
public final class VisibilityBindingAdapter {
    private VisibilityBindingAdapter() {
    }

    /**
     * Hides the view when hidden is true: as INVISIBLE (keeping its place) when keepSpace is true, else GONE.
     */
    public static void setGone(View view, Boolean keepSpace, boolean hidden) {
        view.setVisibility(!hidden ? View.VISIBLE : Boolean.TRUE.equals(keepSpace) ? View.INVISIBLE : View.GONE);
    }
}
