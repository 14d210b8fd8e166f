/*
 * A TextView that counts down. It shows the idle text, and startCountDown runs a one-second
 * CountDownTimer that writes the counting text with {0} replaced by the whole seconds left and
 * disables the view. On finish it restores the idle text and enables the view. The end time is
 * kept on the elapsedRealtime clock, so detaching cancels the timer and reattaching resumes with
 * the time left, or resets if the time has run out.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import belmevo.app.index.resource.CountDownMessages;

public class YQCountDownTimeTextView extends AppCompatTextView {
  public YQCountDownTimeTextView(Context context) {
    this(context, null);
  }

  public YQCountDownTimeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YQCountDownTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setText(CountDownMessages.idleText.getText());
  }

  private CountDownTimer timer;
  /**
   * Based on elapsedRealtime, so wall-clock changes do not shift it.
   */
  private long endTime;
  /**
   * Set only when a detach cancelled a running timer.
   */
  private boolean resumeOnAttach;

  public void startCountDown(int millisInFuture) {
      endTime = SystemClock.elapsedRealtime() + millisInFuture;

      timer = new CountDownTimer(millisInFuture, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          // Seconds are truncated; for example, 59400 ms left shows 59.
          setText(CountDownMessages.countingText.getText().replace("{0}", millisUntilFinished / 1000 + ""));
          setEnabled(false);
        }

        @Override
        public void onFinish() {
          // Cleared so a later detach does not mark a finished countdown for resuming.
          timer = null;
          setText(CountDownMessages.idleText.getText());
          setEnabled(true);
        }
      }.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (timer != null) {
      timer.cancel();
      timer = null;
      resumeOnAttach = true;
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (resumeOnAttach) {
      resumeOnAttach = false;
      // For example, a 60000 ms countdown detached and reattached 45000 ms after it started
      // resumes with 15000 ms. At zero or below it resets to idle instead.
      long remaining = endTime - SystemClock.elapsedRealtime();
      if (remaining > 0) {
        startCountDown((int) remaining);
      } else {
        setText(CountDownMessages.idleText.getText());
        setEnabled(true);
      }
    }
  }
}
