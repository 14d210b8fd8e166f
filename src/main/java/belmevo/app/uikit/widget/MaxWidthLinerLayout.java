/*
 * Forces its own width to an EXACTLY spec equal to the display width in pixels when that is below
 * the max_layout_width dimension, and to that maximum otherwise. The parent's width spec is
 * ignored, and the height spec passes through unchanged.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import belmevo.app.uikit.DimenIds;

/**
 * 优先设置为屏幕宽度
 * 屏幕宽度不小于最大宽度时，设置为最大宽度
 */
@Deprecated
public class MaxWidthLinerLayout extends LinearLayout{

    public MaxWidthLinerLayout(Context context) {
        super(context);
    }

    public MaxWidthLinerLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public MaxWidthLinerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // For example, a display 720 px wide with an 800 px maximum measures at 720. A display
        // exactly 800 wide takes the else branch, which gives the same value.
        if(width<getResources().getDimensionPixelSize(DimenIds.max_layout_width))
        {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
        else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(DimenIds.max_layout_width), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
