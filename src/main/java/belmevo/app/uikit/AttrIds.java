package belmevo.app.uikit;

import belmevo.app.R;

/**
 * Styleable attribute ids of the uikit widgets.
 */
public final class AttrIds {
    private AttrIds() {
    }

    public static final int[] YQEditText = R.styleable.YQEditText;
    public static final int YQEditText_title = R.styleable.YQEditText_title;
    public static final int YQEditText_hint = R.styleable.YQEditText_hint;
    public static final int YQEditText_password = R.styleable.YQEditText_password;
    public static final int YQEditText_countDown = R.styleable.YQEditText_countDown;
}
