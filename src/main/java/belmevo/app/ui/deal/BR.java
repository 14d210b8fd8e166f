package belmevo.app.ui.deal;

/**
 * The binding variable ids of the deal layouts; the ids they share with uikit's layouts are
 * uikit's.
 */
public final class BR {
    public static final int _all = 0;
    public static final int actionText = 101;
    public static final int buttonText = belmevo.app.uikit.BR.buttonText;
    public static final int clickListener = belmevo.app.uikit.BR.clickListener;
    public static final int content = belmevo.app.uikit.BR.content;
    public static final int onClick = belmevo.app.uikit.BR.onClick;
    public static final int primaryText = 102;
    public static final int resId = belmevo.app.uikit.BR.resId;
    public static final int text = belmevo.app.uikit.BR.text;
    public static final int title = belmevo.app.uikit.BR.title;
    public static final int type = belmevo.app.uikit.BR.type;

    private BR() {
    }
}
