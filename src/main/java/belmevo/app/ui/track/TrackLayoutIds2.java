/*
 * Holds two integer ID constants; the private constructor keeps the class from being instantiated.
 */
package belmevo.app.ui.track;

public final class TrackLayoutIds2 {
    public static final int ID_2131296291 = 2131296291;
    public static final int ID_2131296292 = 2131296292;

    private TrackLayoutIds2() {
    }
}
