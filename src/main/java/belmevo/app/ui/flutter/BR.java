package belmevo.app.ui.flutter;

/**
 * The binding variable ids of the Flutter host's layouts.
 */
public final class BR {
    public static final int _all = 0;
    public static final int bottomNavigation = 1;
    public static final int firstClickListener = 2;
    public static final int icon = 3;
    public static final int secondClickListener = 4;

    private BR() {
    }
}
