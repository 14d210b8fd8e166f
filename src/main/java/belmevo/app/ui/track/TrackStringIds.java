package belmevo.app.ui.track;

/**
 * Holder for constants only; the private constructor stops instantiation. Values are inlined into
 * callers at compile time.
 */
public final class TrackStringIds {
    public static final int ID_2131755146 = 2131755146;
    public static final int ID_2131755156 = 2131755156;

    private TrackStringIds() {
    }
}
