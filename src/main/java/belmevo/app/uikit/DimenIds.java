package belmevo.app.uikit;

/**
 * uikit's dimension resources.
 */
public final class DimenIds {
    public static final int toast_margin_bottom = R.dimen.toast_margin_bottom;

    private DimenIds() {
    }
}
