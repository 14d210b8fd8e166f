/*
 * Holds one constant, STYLE_RES_ID, in a class that cannot be instantiated.
 */
package belmevo.app.ui.user;

public final class StyleIds {
    private StyleIds() {

    }

    public static final int STYLE_RES_ID = 2131821333;


}
