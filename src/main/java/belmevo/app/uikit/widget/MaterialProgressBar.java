/*
 * A ProgressBar that imitates an indeterminate bar by endlessly animating progress and
 * secondaryProgress from 0 to 1000 in determinate mode. The constructor reads colours and duration
 * from attributes and swaps the layers of the platform horizontal drawable for flat coloured
 * shapes. It then sets max to 1000 and starts the animation. setIndeterminate ignores its argument
 * and starts a new animator only when none is running. Attaching to a window starts it again, and
 * detaching cancels it.
 */
package belmevo.app.uikit.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

import belmevo.app.uikit.AttrIds;
import belmevo.app.uikit.ColorIds;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * Material style {@link ProgressBar}.
 */
public class MaterialProgressBar extends ProgressBar {
    /**
     * Duration in ms for each sweep, defaulting to the platform config_mediumAnimTime.
     */
    private final int animationDuration;
    private Animator indeterminateAnimator = null;
    /**
     * Stays false while the superclass constructor runs, so any setIndeterminate call made then
     * returns before the animator or duration exists.
     */
    private boolean initialized;

    public MaterialProgressBar(Context context) {
        this(context, null, -1);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.MaterialProgressBar, defStyleAttr, 0);

        int indeterminateColor;
        int progressColor;

        try {
			indeterminateColor = array.getColor(AttrIds.MaterialProgressBar_indeterminateColor, ViewUtils.getColor(context, ColorIds.progress_indeterminate));
			progressColor = array.getColor(AttrIds.MaterialProgressBar_progressColor, ViewUtils.getColor(context, ColorIds.progress_secondary));
            int defaultDuration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            animationDuration = array.getInteger(AttrIds.MaterialProgressBar_duration, defaultDuration);
        }
        finally {
            array.recycle();
        }


        // The platform drawable is treated as a LayerDrawable with background, progress and
        // secondaryProgress layers; setProgressColors casts it.
        Drawable indeterminateDrawable = context.getResources().getDrawable(android.R.drawable.progress_horizontal);

        setProgressDrawable(indeterminateDrawable);
        // The background and progress layers get indeterminateColor, and secondaryProgress gets
        // progressColor.
        setProgressColors(indeterminateColor, progressColor);
        setMax(1000);
        // Calling super skips the override and puts the base class in determinate mode so progress
        // values are drawn. The flag is then set so that the call after it starts the animator.
        super.setIndeterminate(false);
        initialized = true;
        setIndeterminate(true);
    }

    private void setProgressColors(int indeterminateColor, int progressColor) {
        LayerDrawable layerDrawable=(LayerDrawable)getProgressDrawable();
        if(layerDrawable!=null) {
            // mutate keeps the layer changes from reaching other users of the same drawable
            // resource.
            layerDrawable.mutate();
            layerDrawable.setDrawableByLayerId(android.R.id.background,createShapeDrawable(indeterminateColor));
            layerDrawable.setDrawableByLayerId(android.R.id.progress, createProgressDrawable(indeterminateColor));
            layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, createProgressDrawable(progressColor));
        }
    }

    private Drawable createProgressDrawable(int progressColor) {
        ShapeDrawable progressDrawable = createShapeDrawable(progressColor);
        // Clips horizontally from START according to the drawable level, which ProgressBar derives
        // from the progress value.
        ClipDrawable clipDrawable = new ClipDrawable(progressDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        return clipDrawable;
    }

    private ShapeDrawable createShapeDrawable(int indeterminateColor) {
        ShapeDrawable indeterminateDrawable = new ShapeDrawable();
        setShapeColor(indeterminateDrawable, indeterminateColor);
        return indeterminateDrawable;
    }

    private boolean isIndeterminateRunning() {
        return indeterminateAnimator != null && indeterminateAnimator.isStarted();
    }

    private void setShapeColor(ShapeDrawable drawable, int indeterminateColor) {
        drawable.getPaint().setColor(indeterminateColor);
    }

    /**
     * Starts the indeterminate animation if it is not already running; the argument is ignored.
     *
     * @param indeterminate ignored
     */
    @Override
    public synchronized void setIndeterminate(boolean indeterminate) {
        // This guard returns early before construction finishes, and also when an animator has
        // already started.
        if (!initialized || isIndeterminateRunning()) {
            return;
        }
        indeterminateAnimator = createIndeterminateAnimator();
        indeterminateAnimator.setTarget(this);
        indeterminateAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach cancels it, the animator reports not started, so a fresh one is built
        // here.
        setIndeterminate(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (indeterminateAnimator != null) {
            // Cancelled so the infinite animator stops updating a view that is no longer attached.
            indeterminateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private Animator createIndeterminateAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Secondary decelerates while primary accelerates. At the midpoint of a sweep, secondary
        // is at 1000*(1-0.5²) = 750 and primary at 1000*0.5² = 250, so the back bar leads.
        ObjectAnimator backAnimator = createProgressAnimator("secondaryProgress", new DecelerateInterpolator());
        ObjectAnimator frontAnimator = createProgressAnimator("progress", new AccelerateInterpolator());
        set.playTogether(backAnimator, frontAnimator);
        set.setDuration(animationDuration);
        return set;
    }


    private ObjectAnimator createProgressAnimator(String propertyName, Interpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, propertyName, 0, 1000);
        animator.setInterpolator(interpolator);
        animator.setDuration(animationDuration);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
