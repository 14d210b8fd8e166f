/*
 * Builds an alert dialog from arguments that it packs itself: a title, a message, a positive
 * button that answers action 1 and, only when negative text is given, a negative button that
 * answers action 2. createArguments writes the keys that onCreateDialog reads back. The four other
 * static factories take the same parameters and delegate to it, so any of them yields the same
 * bundle. Each tap goes through BaseDialogFragment.action, which records the result on the host
 * activity and dismisses the dialog.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import belmevo.app.index.resource.AppSettings;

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
        // onCreateDialog never reads CLASS_NAME; the key only records this class in the bundle.
        args.putString("CLASS_NAME", ActivityLauncher.class.getName());
        return args;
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
        Bundle args = requireArguments();
        // A bundle without CANCELABLE counts as cancelable.
        setCancelable(args.getBoolean("CANCELABLE", true));
        // A null positive text falls back to AppSettings.positiveButton's text, so the dialog
        // always has a positive button.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("TITLE"))
                .setMessage(args.getString("MESSAGE"))
                .setPositiveButton(args.getString("POSITIVE_TEXT") != null ? args.getString("POSITIVE_TEXT")
                        : AppSettings.positiveButton.getText(), (dialog, which) -> action(1));
        // With no negative text there is no second button. For example, createArguments("T", "M",
        // null, null, false) gives a dialog that only its positive button can close.
        if (args.getString("NEGATIVE_TEXT") != null) {
            builder.setNegativeButton(args.getString("NEGATIVE_TEXT"), (dialog, which) -> action(2));
        }
        return builder.create();
    }
}
