/*
 * Inflates a layout holding four bubble views and animates them in a loop. Bubble 1 rocks through
 * a rotation, while bubbles 2–4 slide horizontally from translation 1240 to -240 at different
 * speeds, all repeating forever. startAnimation builds the set once, without the drop-in step, and
 * restarts it; endAnimation ends it. createAnimator(true) adds a 500 ms drop of the whole view
 * from Y -216 to 0 before the bubbles start. A one-shot layout listener sets pivots and start
 * positions after the next layout.
 */
package belmevo.app.uikit.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import belmevo.app.uikit.BubbleIds;
import belmevo.app.uikit.LayoutIds;

/**
 * 气泡刷新动画
 */
public class BubbleRefreshView extends RelativeLayout {
    public BubbleRefreshView(Context context) {
        super(context);
        initView(context);
    }

    public BubbleRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BubbleRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.bubble_refresh_view, this);
    }

    /**
     * Null until the first startAnimation, so endAnimation before that does nothing. Later starts
     * reuse the same set.
     */
    private AnimatorSet animatorSet;

    public void endAnimation() {
        if (animatorSet != null) {
            animatorSet.end();
        }
    }

    public void startAnimation() {
        if (animatorSet == null) {
            animatorSet = createAnimator(false);
        }
        animatorSet.start();
    }

    /**
     * Each call builds a new set and registers a new layout listener.
     */
    public AnimatorSet createAnimator(final boolean isRefreshView) {

        AnimatorSet animatorSet = new AnimatorSet();

        final View bubble1View = findViewById(BubbleIds.bubble1);
        final View bubble2View = findViewById(BubbleIds.bubble2);
        final View bubble3View = findViewById(BubbleIds.bubble3);
        final View bubble4View = findViewById(BubbleIds.bubble4);

        PropertyValuesHolder translation1, translation2, translation3;
        PropertyValuesHolder rotation;
        ObjectAnimator bubble1Animator, bubble2Animator, bubble3Animator, bubble4Animator;


        int distance = 1240;
        // Rotates from 0 to 12 degrees and back within each cycle.
        rotation = PropertyValuesHolder.ofFloat("Rotation", 0f, 12f, 0f);
        // The three translations use identical values and are separate holders, one for each
        // animator.
        translation1 = PropertyValuesHolder.ofFloat("translationX", distance, -240);
        translation2 = PropertyValuesHolder.ofFloat("translationX", distance, -240);
        translation3 = PropertyValuesHolder.ofFloat("translationX", distance, -240);

        bubble1Animator = ObjectAnimator.ofPropertyValuesHolder(bubble1View, rotation);
        bubble2Animator = ObjectAnimator.ofPropertyValuesHolder(bubble2View, translation1);
        bubble3Animator = ObjectAnimator.ofPropertyValuesHolder(bubble3View, translation2);
        bubble4Animator = ObjectAnimator.ofPropertyValuesHolder(bubble4View, translation3);

        bubble1Animator.setRepeatCount(ObjectAnimator.INFINITE);
        bubble2Animator.setRepeatCount(ObjectAnimator.INFINITE);
        bubble3Animator.setRepeatCount(ObjectAnimator.INFINITE);
        bubble4Animator.setRepeatCount(ObjectAnimator.INFINITE);
        // The different periods (1000, 600, 800 and 1500 ms) keep the bubbles out of step with
        // each other.
        bubble1Animator.setDuration(1000);
        bubble2Animator.setDuration(600);
        bubble3Animator.setDuration(800);
        bubble4Animator.setDuration(1500);


        if (isRefreshView) {
            PropertyValuesHolder translation = PropertyValuesHolder.ofFloat("translationY", -216, 0);
            ObjectAnimator translationAnimator;
            translationAnimator = ObjectAnimator.ofPropertyValuesHolder(this, translation);
            translationAnimator.setRepeatCount(0);
            translationAnimator.setDuration(500);
            // The drop plays first; because of the with links below, all four bubbles start after
            // it.
            animatorSet.play(translationAnimator).before(bubble1Animator);
        }

        // Chaining with across the pairs makes all four animators start together.
        animatorSet.play(bubble1Animator).with(bubble2Animator);
        animatorSet.play(bubble2Animator).with(bubble3Animator);
        animatorSet.play(bubble3Animator).with(bubble4Animator);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            /**
             * Callback method to be invoked when the global layout state or the visibility of views
             * within the view tree changes
             */
            @Override
            public void onGlobalLayout() {
                if (isRefreshView) {
                    // Places the view at the drop animation's starting Y, so it is not drawn at 0
                    // before the drop begins.
                    setY(-216);
                }
                // Removed on the first callback, so this setup runs once for each listener.
                BubbleRefreshView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // measure(0, 0) uses UNSPECIFIED specs to get the natural width, so the pivot is
                // the top-right corner the rotation swings around.
                bubble1View.measure(0, 0);
                bubble1View.setPivotX(bubble1View.getMeasuredWidth());
                bubble1View.setPivotY(0);

                // setX works by adjusting translationX, so these calls move bubbles 2–4 to the
                // right until their animators drive translationX.
                bubble2View.setX(1240f);
                bubble3View.setX(1240f);
                bubble4View.setX(1240f);
            }
        });
        return animatorSet;
    }
}
