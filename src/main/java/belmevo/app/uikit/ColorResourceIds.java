package belmevo.app.uikit;

/**
 * Holder for two int constants; the private constructor blocks outside instantiation.
 */
public final class ColorResourceIds {
  public static final int firstColorResId = 2131492864;
  public static final int secondColorResId = 2131492865;

  private ColorResourceIds() {
  }
}
