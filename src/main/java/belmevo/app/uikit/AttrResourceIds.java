/*
 * Exposes two R.anim resource ids as public int constants for other code.
 */
package belmevo.app.uikit;

public final class AttrResourceIds {
  public static final int firstResId = R.anim.true_fade_in;
  public static final int secondResId = R.anim.true_fade_out;

  private AttrResourceIds() {
  }
}
