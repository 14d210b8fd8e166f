/*
 * Holds fixed integer ids for the layouts' data binding variables; a binding's setVariable picks
 * the variable by this number.
 */
package belmevo.app.uikit;

/**
 * Binding variable ids of uikit's layouts (as the data binding compiler numbers them: 0 is every property).
 */
public class BR {
    /**
     * The values must match the ids the generated binding classes test in setVariable, or a call
     * sets nothing or sets the wrong variable.
     */
    public static final int _all = 0;
    /**
     * The values run from 1 in the alphabetical order of the names, so a name added in that order
     * shifts every later number.
     */
    public static final int backClickListener = 1;
    public static final int bottomNavigation = 2;
    public static final int buttonText = 3;
    public static final int clearClickListener = 4;
    public static final int clickListener = 5;
    public static final int content = 6;
    public static final int count = 7;
    public static final int editorActionListener = 8;
    public static final int emptyMessage = 9;
    public static final int errorText = 10;
    public static final int errorVisible = 11;
    public static final int firstClickListener = 12;
    public static final int height = 13;
    public static final int hint = 14;
    public static final int hintText = 15;
    public static final int icon = 16;
    public static final int iconFont = 17;
    public static final int iconVariable = 18;
    public static final int label = 19;
    public static final int labelVariable = 20;
    public static final int loading = 21;
    public static final int loadingText = 22;
    public static final int marginEnd = 23;
    public static final int marginStart = 24;
    public static final int message = 25;
    /**
     * The ids of onRetryClick (29) and retryClick (33) differ; BindingVariables.retryClickListener
     * resolves to 29, so a layout declaring only retryClick would not receive it.
     */
    public static final int onButtonClick = 26;
    public static final int onClick = 27;
    public static final int onClickListener = 28;
    public static final int onRetryClick = 29;
    public static final int padding = 30;
    public static final int query = 31;
    public static final int resId = 32;
    public static final int retryClick = 33;
    public static final int secondClickListener = 34;
    public static final int showBadge = 35;
    public static final int showEmpty = 36;
    public static final int showError = 37;
    public static final int showHint = 38;
    public static final int showLoading = 39;
    public static final int subtitle = 40;
    public static final int text = 41;
    public static final int textColor = 42;
    public static final int tip = 43;
    public static final int title = 44;
    public static final int type = 45;
}
