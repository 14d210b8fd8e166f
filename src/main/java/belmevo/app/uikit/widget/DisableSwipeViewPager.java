/*
 * A ViewPager whose swiping can be turned off with the swipeEnabled XML attribute, which defaults
 * to true. When swiping is off, both intercepting and handling touches return false, so the pager
 * neither takes nor consumes gestures. The setting is read only at construction.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import belmevo.app.uikit.AttrIds;

/**
 * 可禁止滑动的 ViewPager
 */
public class DisableSwipeViewPager extends ViewPager {

    public DisableSwipeViewPager(Context context) {
        super(context);
    }

    /**
     * The one-argument constructor never sets this, so a pager created in code keeps Java's
     * default of false and cannot be swiped.
     */
    private boolean swipeEnabled;

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.DisableSwipeViewPager);

        try {
            swipeEnabled = array.getBoolean(AttrIds.DisableSwipeViewPager_swipeEnabled, true);
        }
        finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            array.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return swipeEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return swipeEnabled ? super.onTouchEvent(ev) : false;
    }
}
