/*
 * Gives callers a subset of the BR ids to pass to setVariable, each equal to the BR field of the
 * same name except the one alias at the end.
 */
package belmevo.app.uikit;

/**
 * The binding variable ids callers set through setVariable; the same ids as {@link BR}.
 */
public final class BindingVariables {
    /**
     * These are compile-time constants, so callers embed the number itself; after BR values
     * change, callers must be recompiled to pick them up.
     */
    public static final int buttonText = BR.buttonText;
    public static final int clickListener = BR.clickListener;
    public static final int content = BR.content;
    public static final int count = BR.count;
    public static final int errorVisible = BR.errorVisible;
    public static final int height = BR.height;
    public static final int icon = BR.icon;
    public static final int iconFont = BR.iconFont;
    public static final int iconVariable = BR.iconVariable;
    public static final int label = BR.label;
    public static final int labelVariable = BR.labelVariable;
    public static final int loading = BR.loading;
    public static final int marginEnd = BR.marginEnd;
    public static final int marginStart = BR.marginStart;
    public static final int message = BR.message;
    public static final int onButtonClick = BR.onButtonClick;
    public static final int onClick = BR.onClick;
    public static final int onClickListener = BR.onClickListener;
    public static final int onRetryClick = BR.onRetryClick;
    public static final int padding = BR.padding;
    public static final int resId = BR.resId;
    public static final int showBadge = BR.showBadge;
    public static final int subtitle = BR.subtitle;
    public static final int text = BR.text;
    public static final int textColor = BR.textColor;
    public static final int title = BR.title;
    public static final int type = BR.type;
    /** The retry listener of the web error view. */
    public static final int retryClickListener = BR.onRetryClick;

    /**
     * The private constructor blocks instances.
     */
    private BindingVariables() {
    }
}
