/*
 * Exposes two R.menu resource ids as public int constants for other code.
 */
package belmevo.app.uikit;

public final class ColorResourceIds {
  public static final int firstColorResId = R.menu.uikit_toolbar_menu;
  public static final int secondColorResId = R.menu.uikit_toolbar_title_menu;

  private ColorResourceIds() {
  }
}
