package belmevo.app.ui.track;

/**
 * Holder for constants only; the private constructor stops instantiation. Values are inlined into
 * callers at compile time.
 */
public final class TrackStringIds {
    public static final int ID_2131755146 = 2131755146;
    public static final int ID_2131755156 = 2131755156;
    /** Paths of the package-state help pages on the web site. */
    public static final int packageStatusPath = belmevo.app.R.string.track_package_status_path;
    public static final int packageDetailPath = belmevo.app.R.string.track_package_detail_path;

    private TrackStringIds() {
    }
}
