/*
 * Forces its own width to an EXACTLY spec equal to the display width in pixels, capped at the
 * bottom_layout_max_width dimension. The width spec from the parent is ignored, and the height
 * spec is passed through unchanged.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import belmevo.app.uikit.DimenIds;

/**
 *
 * 优先设置为屏幕宽度
 * 屏幕宽度超过最大宽度时，设置为最大宽度
 */
@Deprecated
public class BottomLinerLayout extends LinearLayout {

    public BottomLinerLayout(Context context) {
        super(context);
    }

    public BottomLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomLinerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //强制设置BottomLinerLayout的宽度为屏幕宽度或最大设置值
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // For example, a display 1440 px wide with a 1000 px maximum measures at 1000. A display
        // no wider than the maximum measures at the display width.
        if (width > getResources().getDimensionPixelSize(DimenIds.bottom_layout_max_width)) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(DimenIds.bottom_layout_max_width), MeasureSpec.EXACTLY), heightMeasureSpec);
        } else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
