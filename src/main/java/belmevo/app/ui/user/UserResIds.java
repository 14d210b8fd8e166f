package belmevo.app.ui.user;

import belmevo.app.uikit.BR;

/**
 * Binding variable ids of the user screens' layouts: uikit's where the name is shared, the rest after them.
 */
public final class UserResIds {
    private UserResIds() {
    }

    public static final int title = BR.title;
    public static final int resId = BR.resId;
    public static final int text = BR.text;
    public static final int onClick = BR.onClick;
    public static final int textColor = BR.textColor;
    public static final int viewModel = 101;
    public static final int item = 102;
    public static final int checked = 103;
    public static final int description = 104;
}
