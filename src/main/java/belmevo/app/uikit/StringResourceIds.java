/*
 * Exposes one R.style resource id as a public int constant.
 */
package belmevo.app.uikit;

public final class StringResourceIds {
  public static final int stringResId = R.style.AppTheme;

  private StringResourceIds() {
  }
}
