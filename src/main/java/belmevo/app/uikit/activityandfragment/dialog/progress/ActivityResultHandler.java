/*
 * Ties a progress screen to an observable request field, where any non-null value means a request
 * is pending. The constructor registers a change callback and unregisters it at the activity's
 * onDestroy. It also calls update once with the current value, so a request that is already
 * pending shows at once. update uses the showing flag so that repeated notifications start at most
 * one ProgressDialogFragment for a result under requestCode. It closes that screen with
 * finishActivity on the same code only if one was started.
 */
package belmevo.app.uikit.activityandfragment.dialog.progress;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.uikit.utils.launcher.ActivityLauncher;

/**
 * Shows a progress dialog, as a screen started for a result under requestCode, while the watched
 * request field holds a request, and closes it when the field is cleared. When the user cancels the
 * dialog (if cancelable), the activity gets onActivityResult(requestCode, RESULT_CANCELED).
 */
public class ActivityResultHandler {
    /**
     * update writes this argument key and ProgressDialogFragment reads it.
     */
    private static final String CANCELABLE = "cancelable";

    private final AppCompatActivity activity;
    private final int requestCode;
    private final boolean cancelable;
    /**
     * Set at launch and cleared only when update sees the field go null. If the user cancels the
     * dialog, the flag stays true, so a new non-null value starts nothing until the field has been
     * null once.
     */
    private boolean showing;

    public ActivityResultHandler(AppCompatActivity activity, int requestCode, boolean cancelable, final ObservableField<?> request) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.cancelable = cancelable;
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                update(request.get() != null);
            }
        };
        request.addOnPropertyChangedCallback(callback);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                request.removeOnPropertyChangedCallback(callback);
            }
        });
        update(request.get() != null);
    }

    private void update(boolean pending) {
        // All three conditions are needed: without showing, repeated non-null notifications would
        // stack screens, and a finishing activity must not start one.
        if (pending && !showing && !activity.isFinishing()) {
            showing = true;
            Bundle arguments = new Bundle();
            arguments.putBoolean(CANCELABLE, cancelable);
            ActivityLauncher.startFragmentForResult(activity, ProgressDialogFragment.class, arguments,
                    ProgressDialogFragment.class.getName(), null, requestCode);
        } else if (!pending && showing) {
            showing = false;
            // finishActivity closes the activity this one started under requestCode.
            activity.finishActivity(requestCode);
        }
    }

    /** A spinner in a dialog; cancelable as its arguments say. */
    public static class ProgressDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Missing arguments default to cancelable.
            boolean cancelable = requireArguments().getBoolean(CANCELABLE, true);
            setCancelable(cancelable);
            AppCompatDialog dialog = new AppCompatDialog(requireContext());
            FrameLayout content = new FrameLayout(requireContext());
            content.addView(new ProgressBar(requireContext()), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog.setContentView(content);
            // Touching outside never cancels the dialog, even when it is cancelable.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
