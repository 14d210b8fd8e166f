/*
 * Holds one integer ID constant; the private constructor blocks instantiation.
 */
package belmevo.app.ui.track;

public final class TrackStyleIds {
    public static final int ID_2131821354 = 2131821354;

    private TrackStyleIds() {
    }
}
