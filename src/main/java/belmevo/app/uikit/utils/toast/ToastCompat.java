/*
 * A toast built from a view. It inflates a layout with a message TextView and adds itself as a
 * window to the WindowManager of the activity that ToastWindowTracker currently holds. The window
 * is not focusable and not touchable, and it sits at the bottom centre. show, setMessage and
 * cancel each hand their work to the main thread through ToolsHelper. A delayed runnable calls
 * cancel 2 seconds after the view is shown, and the showing flag records whether the view is
 * currently added.
 */
package belmevo.app.uikit.utils.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.uikit.DimenIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.manager.ServiceLocator;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * 模拟toast的类
 */
public class ToastCompat extends LinearLayout {
    private TextView messageView;
    /**
     * Shared tracker from ServiceLocator. It yields the window manager of the current activity, or
     * null when there is none.
     */
    private final ToastWindowTracker windowTracker = ServiceLocator.ThemeManager.getToastWindowTracker();
    /**
     * Set only after addView succeeds, and cleared only after removeViewImmediate succeeds.
     */
    private boolean showing;

    /**
     * A single instance is kept so that removeCallbacks can find and drop the pending auto-hide.
     */
    private Runnable hideRunnable;

    public ToastCompat(Context context) {
        this(context, null);
    }

    public ToastCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.toast_compat, this);
        messageView = (TextView) view.findViewById(android.R.id.message);
        hideRunnable=this::cancel;
    }

    /**
     * 取消toast，如果toast已经是未显示状态，会不做操作
     */
    public void cancel() {
        // The pending auto-hide is dropped even when the view is not showing, so a stale runnable
        // cannot fire later.
        ToolsHelper.removeCallbacks(hideRunnable);
        if (!showing) {
            return;
        }
        ToolsHelper.runOnMainThread(ToastCompat.this::removeView);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * 设置toast的内容
     */
    public ToastCompat setMessage(final String message) {
        ToolsHelper.runOnMainThread(() -> updateText(message));
        return this;
    }

    /**
     * 显示toast，一段时间后自动取消
     */
    public void show() {
        ToolsHelper.runOnMainThread(ToastCompat.this::showView);
    }

    private void removeView() {
        // The manager is looked up at removal time. With no current activity nothing is removed
        // and showing stays true.
        WindowManager manager = windowTracker.getWindowManager();
        if (manager != null) {
            try {
                // If removal throws, the error is logged and showing keeps its old value.
                manager.removeViewImmediate(this);
                showing = false;
            } catch (Exception e) {
                Logger.d("ToastCompat", "cancel toast error: %s", e);
            }
        }
    }

    private void updateText(String message) {
        messageView.setText(message);
    }

    private void showView() {

        WindowManager.LayoutParams vl = new WindowManager.LayoutParams();
        vl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        vl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        vl.format = PixelFormat.TRANSLUCENT;
        vl.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // y is measured up from the bottom edge, because gravity includes BOTTOM.
        vl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        vl.packageName = AppContext.getAppInfo().packageName;
        vl.windowAnimations = android.R.style.Animation_Toast;
        vl.y = ViewUtils.getDimensionPixelSize(DimenIds.toast_margin_bottom);
        WindowManager manager = windowTracker.getWindowManager();
        if (manager != null) {
            manager.addView(this, vl);
            showing = true;

            // Schedules cancel 2000 ms after a successful add; nothing is scheduled if there was
            // no manager.
            ToolsHelper.postDelayed(hideRunnable, 2000L);
        }
    }
}
