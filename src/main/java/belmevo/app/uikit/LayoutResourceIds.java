/*
 * Exposes one R.drawable resource id as a public int constant.
 */
package belmevo.app.uikit;

public final class LayoutResourceIds {
    public static final int layoutResId = R.drawable.uikit_circle_background;

    private LayoutResourceIds() {
    }
}
