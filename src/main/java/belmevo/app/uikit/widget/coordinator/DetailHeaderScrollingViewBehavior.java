/*
 * A scrolling-view behavior for an AppBarLayout that, each time a nested scroll stops, enables
 * pull-down refresh on the custom refresh layout only when the content layout is fully visible on
 * screen. layoutDependsOn and onNestedScroll defer to the superclass. Both views are looked up by
 * id in the coordinator on every stop.
 */
package belmevo.app.uikit.widget.coordinator;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import belmevo.app.uikit.BubbleIds;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

/**
 * 内容完全显示时才允许下拉刷新
 */
public class DetailHeaderScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
    public DetailHeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return  super.layoutDependsOn(parent,child,dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Any purely vertical scroll is accepted even when the superclass would decline it, so
        // onStopNestedScroll runs after every vertical scroll.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        // 根据滑动层view和下拉刷新view判断是否显示下拉刷新
        View contentLayout = coordinatorLayout.findViewById(BubbleIds.contentLayout);
        // getGlobalVisibleRect fills rect with the on-screen part and returns false if none shows.
        // Matching width and height mean nothing is clipped: a 600 px tall layout with 600 px
        // visible enables refresh, with 450 px visible it disables it.
        Rect rect = new Rect();
        CustomRefreshLayout customRefreshLayout = (CustomRefreshLayout) coordinatorLayout.findViewById(BubbleIds.customRefreshLayout);
        // 如果content已经全部显示，那么下拉刷新可以被下拉出来
        if (contentLayout.getGlobalVisibleRect(rect) && (contentLayout.getHeight() == rect.height()) && (contentLayout.getWidth() == rect.width())) {
            customRefreshLayout.setPullDownRefreshEnable(true);
        } else {
            customRefreshLayout.setPullDownRefreshEnable(false);
        }
        // The superclass is called after the refresh flag is set, whichever branch ran.
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

}
