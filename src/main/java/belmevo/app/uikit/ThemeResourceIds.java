/*
 * Exposes one R.attr resource id as a public int constant.
 */
package belmevo.app.uikit;

public final class ThemeResourceIds {
    public static final int themeResId = R.attr.colorPrimary;

    private ThemeResourceIds() {
    }
}
