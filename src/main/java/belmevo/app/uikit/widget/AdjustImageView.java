/*
 * Fixes adjustViewBounds measuring on API levels below 18; from 18 on, measuring is left to
 * AppCompatImageView. On older levels, when bounds adjustment is on and a drawable is set, exactly
 * one EXACTLY dimension fixes the other through the drawable's aspect ratio. The flag is recorded
 * by overriding setAdjustViewBounds.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 解决 {@link android.widget.ImageView} 关于 {@code adjustViewBounds} 属性的兼容问题
 */
public class AdjustImageView extends AppCompatImageView {

  public AdjustImageView(Context context) {
    super(context);
  }

  public AdjustImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdjustImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Set through setAdjustViewBounds; false until then.
   */
  boolean adjustBounds;

  /**
   * Walks the ancestor chain while each parent is a ViewGroup, and returns true at the first one
   * that delays child pressed state.
   */
  private boolean hasDelayingParent() {
    ViewParent parent = getParent();
    while (parent != null && parent instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) parent;
      if (group.shouldDelayChildPressedState()) {
        return true;
      }
      parent = parent.getParent();
    }
    return false;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    Drawable d = getDrawable();
    if (d == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    if (adjustBounds) {
      int dWidth = d.getIntrinsicWidth();
      int dHeight = d.getIntrinsicHeight();

      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);

      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);

      if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {

        // Width follows the drawable's ratio with integer division. For example, a 200x100
        // drawable with height exactly 300 gives w = 200*300/100 = 600.
        int w = dWidth * heightSize / dHeight;

        if (hasDelayingParent()) {
          setMeasuredDimension(w, heightSize);
        }
        else {
          // With no delaying parent, the width is capped by the spec size; for example, 600
          // becomes 400 when the width spec size is 400.
          w = Math.min(w, widthSize);
          int h = Math.min(heightSize, heightSize);

          setMeasuredDimension(w, h);
        }
      }
      else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
        // For example, a 200x100 drawable with width exactly 300 gives h = 100*300/200 = 150,
        // which is then capped by the height spec size below.
        int h = dHeight * widthSize / dWidth;

        if (hasDelayingParent()) {
          setMeasuredDimension(widthSize, h);
        }
        else {
          int w = Math.min(widthSize, widthSize);
          h = Math.min(h, heightSize);

          setMeasuredDimension(w, h);
        }
      }
      else {
        // Both dimensions exact, or neither, leaves the measurement to the superclass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }
    else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public void setAdjustViewBounds(boolean adjustViewBounds) {
    // Recorded before calling super, so onMeasure sees the new value.
    adjustBounds = adjustViewBounds;
    super.setAdjustViewBounds(adjustViewBounds);
  }
}
