/*
 * A CoordinatorLayout behavior that slides its child down off screen when the user scrolls down
 * and back up when scrolling up, moving a second view found by id by the same distance.
 * onLayoutChild records the child's measured height, which is the slide distance, and looks up
 * that second view. onNestedPreScroll compares dy with a threshold of 10 and with scrollState, so
 * each direction starts one animation until the direction reverses. A snackbar being laid out is
 * anchored to the child.
 */
package belmevo.app.uikit.widget.coordinator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.snackbar.Snackbar;

import belmevo.app.uikit.BubbleIds;

/**
 * 支持slideup功能
 */
public class BottomNavigationBehavior extends HideBottomViewOnScrollBehavior<View> {
    /**
     * Slide distance in pixels; it stays 0 until the first layout, so a slide before that moves
     * nothing.
     */
    private int childHeight = 0;
    /**
     * Non-null only while an animation runs; onAnimationEnd sets it back to null, which tells the
     * slide methods whether there is anything to cancel.
     */
    private ViewPropertyAnimator childAnimator;
    /**
     * Found by id from the root view during layout; while it is null only the child moves.
     */
    private View dependentView;
    private ViewPropertyAnimator dependentAnimator;
    // 1: 已隐藏, 2: 已显示
    private int scrollState = 2;

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 动画变化内容
     */
    private void animateChildTo(View child, int targetY, long duration, TimeInterpolator interpolator) {
        // targetY is an absolute translation, so childHeight pushes the child down by its full
        // height and 0 brings it back to its laid-out place.
        childAnimator = child.animate().translationY(targetY).setInterpolator(interpolator).setDuration(duration)
                .setListener(new AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        childAnimator = null;
                    }
                });
    }

    /**
     * 动画依赖变化的内容
     */
    private void animateDependentTo(View dependentView, int targetY, long duration, TimeInterpolator interpolator) {
        dependentAnimator = dependentView.animate().translationY(targetY).setInterpolator(interpolator).setDuration(duration)
                .setListener(new AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dependentAnimator = null;
                    }
                });
    }

    /**
     * 将snackbar锚定到该view上方
     */
    private void anchorSnackbarLayout(View dependency, Snackbar.SnackbarLayout snackbarLayout) {
        // The params are changed in place and set again so the coordinator applies the new anchor;
        // other parameter types are left alone.
        if (snackbarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
            p.setAnchorId(dependency.getId());
            p.anchorGravity = 48;
            p.gravity = 48;
            snackbarLayout.setLayoutParams(p);
        }
    }

    public int getScrollState() {
        return this.scrollState;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The snackbar is anchored as a side effect each time the coordinator asks; the answer
        // itself comes from the superclass.
        if (dependency instanceof Snackbar.SnackbarLayout) {
            anchorSnackbarLayout(child, (Snackbar.SnackbarLayout) dependency);
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        this.childHeight = child.getMeasuredHeight();

        // The lookup repeats on each layout until the view is found.
        if (dependentView == null) {
            this.dependentView = parent.getRootView().findViewById(BubbleIds.dependentView);
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only a purely vertical axis is accepted; a mask that also includes horizontal is
        // rejected.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int scrollingDirection) {
        // Example: shown (2) with dy 15 slides down and sets 1; more positive dy is then ignored
        // until dy drops below -10, e.g. -12, which slides up. Moves between -10 and 10 do
        // nothing. consumed is untouched, so the scrolling view still gets the whole scroll.
        if (this.scrollState != 1 && dy > 10) {
            slideDown(child);
        } else if (this.scrollState != 2 && dy < -10) {
            slideUp(child);
        }
    }

    @Override
    public void slideDown(View child) {
        // A running animation is cancelled so the new one starts from the current position instead
        // of competing with it.
        if (this.childAnimator != null) {
            this.childAnimator.cancel();
            child.clearAnimation();
        }

        if (this.dependentAnimator != null) {
            this.dependentAnimator.cancel();
            this.dependentView.clearAnimation();
        }

        // The state is set before animating so the next pre-scroll sees it at once; hiding takes
        // 175 ms, showing 225 ms.
        this.scrollState = 1;
        animateChildTo(child, this.childHeight, 175L, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR);
        if (this.dependentView != null) {
            animateDependentTo(this.dependentView, this.childHeight, 175L, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR);
        }

    }

    @Override
    public void slideUp(View child) {
        if (this.childAnimator != null) {
            this.childAnimator.cancel();
            child.clearAnimation();
        }

        if (this.dependentAnimator != null) {
            this.dependentAnimator.cancel();
            this.dependentView.clearAnimation();
        }

        this.scrollState = 2;
        animateChildTo(child, 0, 225L, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        if (this.dependentView != null) {
            animateDependentTo(this.dependentView, 0, 225L, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        }
    }
}
