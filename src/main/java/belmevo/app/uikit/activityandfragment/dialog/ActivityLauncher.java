package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * A message or confirmation dialog: title, message, a positive button (ACTION_TYPE 1) and an optional
 * negative one (ACTION_TYPE 2).
 */
public class ActivityLauncher extends BaseDialogFragment {
    public static Bundle createArguments(String title, String message, String positive, String negative, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", message);
        args.putString("POSITIVE_TEXT", positive);
        args.putString("NEGATIVE_TEXT", negative);
        args.putBoolean("CANCELABLE", cancelable);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        setCancelable(args.getBoolean("CANCELABLE", true));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("TITLE"))
                .setMessage(args.getString("MESSAGE"))
                .setPositiveButton(args.getString("POSITIVE_TEXT"), (dialog, which) -> action(1));
        if (args.getString("NEGATIVE_TEXT") != null) {
            builder.setNegativeButton(args.getString("NEGATIVE_TEXT"), (dialog, which) -> action(2));
        }
        return builder.create();
    }
}
