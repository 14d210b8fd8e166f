package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A confirm dialog, opened for a result in its own screen: confirming sets RESULT_OK with extra
 * ACTION_TYPE 1, the other button or cancelling sets ACTION_TYPE 0.
 */
public class ActivityLauncher extends DialogFragment {
    public static final String ACTION_TYPE = "ACTION_TYPE";
    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";
    private static final String POSITIVE = "POSITIVE";
    private static final String NEGATIVE = "NEGATIVE";
    private static final String CANCELABLE = "CANCELABLE";

    public static Bundle createArguments(String title, String message, String positive, String negative, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(POSITIVE, positive);
        bundle.putString(NEGATIVE, negative);
        bundle.putBoolean(CANCELABLE, cancelable);
        return bundle;
    }

    public static Bundle createBundle(String title, String message, String positive, String negative, boolean cancelable) {
        return createArguments(title, message, positive, negative, cancelable);
    }

    public static Bundle buildArgs(String title, String message, String positive, String negative, boolean cancelable) {
        return createArguments(title, message, positive, negative, cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        setCancelable(args.getBoolean(CANCELABLE, true));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton(args.getString(POSITIVE), (dialog, which) -> answer(1));
        if (args.getString(NEGATIVE) != null) {
            builder.setNegativeButton(args.getString(NEGATIVE), (dialog, which) -> answer(0));
        }
        return builder.create();
    }

    private void answer(int actionType) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ACTION_TYPE, actionType));
        }
    }
}
