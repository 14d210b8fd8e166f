package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog shown in its own screen (YQFragmentActivity) for a result: the answer reaches the caller's
 * onActivityResult as RESULT_OK with ACTION_TYPE (which action), EXTRA (the answer's data) and CONTEXT
 * (the bundle the caller gave in the arguments). Closing it without an answer gives RESULT_CANCELED.
 */
public class BaseDialogFragment extends DialogFragment {
    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String EXTRA = "EXTRA";
    public static final String CONTEXT = "CONTEXT";

    public void sendResult(int actionType, Bundle extra) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(ACTION_TYPE, actionType);
        if (extra != null) {
            data.putExtra(EXTRA, extra);
        }
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBundle(CONTEXT) != null) {
            data.putExtra(CONTEXT, arguments.getBundle(CONTEXT));
        }
        activity.setResult(Activity.RESULT_OK, data);
    }

    /** Answers with an action and closes the dialog. */
    public void action(int actionType) {
        sendResult(actionType, null);
        dismissAllowingStateLoss();
    }

    private boolean answered;

    /** Answers with this action type and extra, and closes. */
    public void setResult(int actionType, Bundle extra) {
        answered = true;
        Activity activity = getActivity();
        if (activity != null) {
            Intent data = new Intent();
            data.putExtra("ACTION_TYPE", actionType);
            if (extra != null) {
                data.putExtra("EXTRA", extra);
            }
            Bundle context = getArguments() == null ? null : getArguments().getBundle("CONTEXT");
            if (context != null) {
                data.putExtra("CONTEXT", context);
            }
            if (getArguments() != null) {
                Bundle echo = new Bundle(getArguments());
                echo.remove("CONTEXT");
                data.putExtras(echo);
                data.putExtra("ACTION_TYPE", actionType);
            }
            activity.setResult(Activity.RESULT_OK, data);
        }
        dismissAllowingStateLoss();
    }

    public void dismissWithResult(int actionType) {
        setResult(actionType, null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (!answered && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
    }
}
