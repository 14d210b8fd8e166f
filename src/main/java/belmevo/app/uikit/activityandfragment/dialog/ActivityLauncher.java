package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import belmevo.app.index.resource.AppSettings;

/**
 * A confirm dialog: title, message, a positive and a negative button (default texts when null). Positive answers
 * action type 1, negative 0; the arguments (with "CONTEXT") come back with the answer.
 */
public class ActivityLauncher extends BaseDialogFragment {
    private static final String TITLE = "TITLE", MESSAGE = "MESSAGE", POSITIVE = "POSITIVE", NEGATIVE = "NEGATIVE",
            CANCELABLE = "CANCELABLE";

    public static Bundle createArguments(String title, String message, String positive, String negative, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(POSITIVE, positive);
        bundle.putString(NEGATIVE, negative);
        bundle.putBoolean(CANCELABLE, cancelable);
        bundle.putString("CLASS_NAME", ActivityLauncher.class.getName());
        return bundle;
    }

    public static Bundle createBundle(String title, String message, String positive, String negative, boolean cancelable) {
        return createArguments(title, message, positive, negative, cancelable);
    }

    public static Bundle createArgs(String title, String message, String positive, String negative, boolean cancelable) {
        return createArguments(title, message, positive, negative, cancelable);
    }

    public static Bundle buildArgs(String title, String message, String positive, String negative, boolean cancelable) {
        return createArguments(title, message, positive, negative, cancelable);
    }

    public static Bundle createWebBundle(String title, String message, String positive, String negative, boolean cancelable) {
        return createArguments(title, message, positive, negative, cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        setCancelable(args.getBoolean(CANCELABLE, true));
        String positive = args.getString(POSITIVE);
        String negative = args.getString(NEGATIVE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton(positive != null ? positive : AppSettings.positiveButton.getText(), (d, w) -> dismissWithResult(1))
                .setNegativeButton(negative != null ? negative : AppSettings.negativeButton.getText(), (d, w) -> dismissWithResult(0))
                .create();
    }
}
