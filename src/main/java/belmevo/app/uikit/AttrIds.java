/*
 * Re-exports the generated styleable array and attribute indices for MaterialProgressBar,
 * DisableSwipeViewPager and YQEditText, so widgets can read their XML attributes from a TypedArray
 * under these names.
 */
package belmevo.app.uikit;

/**
 * uikit's custom view attributes.
 */
public final class AttrIds {
    /**
     * Pass this array to obtainStyledAttributes; the three index constants below are positions in
     * this array only and mean nothing with another one.
     */
    public static final int[] MaterialProgressBar = R.styleable.MaterialProgressBar;
    public static final int MaterialProgressBar_indeterminateColor = R.styleable.MaterialProgressBar_indeterminateColor;
    public static final int MaterialProgressBar_progressColor = R.styleable.MaterialProgressBar_progressColor;
    public static final int MaterialProgressBar_duration = R.styleable.MaterialProgressBar_duration;
    public static final int[] DisableSwipeViewPager = R.styleable.DisableSwipeViewPager;
    public static final int DisableSwipeViewPager_swipeEnabled = R.styleable.DisableSwipeViewPager_swipeEnabled;
    public static final int[] YQEditText = R.styleable.YQEditText;
    public static final int YQEditText_title = R.styleable.YQEditText_title;
    public static final int YQEditText_hint = R.styleable.YQEditText_hint;
    public static final int YQEditText_password = R.styleable.YQEditText_password;
    public static final int YQEditText_countDown = R.styleable.YQEditText_countDown;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private AttrIds() {
    }
}
