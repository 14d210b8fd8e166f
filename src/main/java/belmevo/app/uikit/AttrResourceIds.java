package belmevo.app.uikit;

/**
 * Holder for two int constants; the private constructor blocks outside instantiation.
 */
public final class AttrResourceIds {
  public static final int firstResId = 2130771996;
  public static final int secondResId = 2130771997;

  private AttrResourceIds() {
  }
}
