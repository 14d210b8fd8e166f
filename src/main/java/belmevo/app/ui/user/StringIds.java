/*
 * Holds one constant, TITLE_RES_ID, in a class that cannot be instantiated.
 */
package belmevo.app.ui.user;

public final class StringIds {
    private StringIds() {

    }

    public static final int TITLE_RES_ID = 2131755010;
}
