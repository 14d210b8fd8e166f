package belmevo.app.ui.track;

import belmevo.app.R;

/**
 * The icons of the track screens' toolbars, the images the screens draw from, and the guide icon.
 */
public final class TrackIcons {
    public static final int logo = R.drawable.track_ic_logo;
    public static final int navigationIcon = R.drawable.track_ic_back;
    public static final int guideIcon = R.drawable.track_ic_translate;
    /** A bitmap, set in the middle of a number's QR code. */
    public static final int qrLogo = R.drawable.track_qr_logo;

    private TrackIcons() {
    }
}
