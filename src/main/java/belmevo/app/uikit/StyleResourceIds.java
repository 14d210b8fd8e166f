/*
 * Exposes one R.integer resource id as a public int constant.
 */
package belmevo.app.uikit;

public final class StyleResourceIds {
    public static final int styleResId = R.integer.uikit_search_result_columns;

    private StyleResourceIds() {
    }
}
