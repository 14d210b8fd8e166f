/*
 * Shows typed items as a single-choice dialog. createArguments flattens the items into parallel
 * TYPES and TITLES arrays in list order, so row i maps back to types[i]. onCreateDialog rebuilds
 * the rows from those arrays and checks the row whose type equals CURRENT. A tap sends action 1
 * with the picked type under RESULT and then dismisses. The negative button only closes the dialog
 * and sends no result of its own.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A single-choice dialog over typed items: picking one answers ACTION_TYPE 1 with EXTRA{RESULT: the
 * item's type}; the current type starts checked.
 */
public class RingtoneDialog extends BaseDialogFragment {
    /** One choice: a type (the answer) and its title. */
    public static class RingtoneItem {
        public final int type;
        public final String title;

        public RingtoneItem(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    public static Bundle createArguments(String title, List<RingtoneItem> items, int current, String message,
                                         String cancelText, boolean cancelable) {
        // Both arrays are sized from the same list, so an index into one is valid in the other.
        int[] types = new int[items.size()];
        String[] titles = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            types[i] = items.get(i).type;
            titles[i] = items.get(i).title;
        }
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putIntArray("TYPES", types);
        args.putStringArray("TITLES", titles);
        args.putInt("CURRENT", current);
        args.putString("MESSAGE", message);
        args.putString("CANCEL_TEXT", cancelText);
        args.putBoolean("CANCELABLE", cancelable);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final int[] types = args.getIntArray("TYPES");
        int checked = -1;
        // With no match, checked stays -1 and no row starts checked. If several items share the
        // current type, the last one wins: types {3,5,5} with CURRENT 5 checks index 2.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == args.getInt("CURRENT")) {
                checked = i;
            }
        }
        // A bundle without CANCELABLE counts as cancelable.
        setCancelable(args.getBoolean("CANCELABLE", true));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("TITLE"))
                .setSingleChoiceItems(args.getStringArray("TITLES"), checked, (dialog, which) -> {
                    Bundle extra = new Bundle();
                    extra.putInt("RESULT", types[which]);
                    // sendResult only sets the result on the host activity, so the dialog still
                    // has to be dismissed by hand.
                    sendResult(1, extra);
                    dismissAllowingStateLoss();
                })
                .setNegativeButton(args.getString("CANCEL_TEXT"), null)
                .create();
    }
}
