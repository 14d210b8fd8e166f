package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog opened for a result (in its own screen, YQFragmentActivity): it answers with RESULT_OK and an action type
 * ("ACTION_TYPE"), an optional bundle ("EXTRA") and the "CONTEXT" bundle it was opened with; left without an answer
 * (back, outside touch) it answers RESULT_CANCELED.
 */
public class BaseDialogFragment extends DialogFragment {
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
