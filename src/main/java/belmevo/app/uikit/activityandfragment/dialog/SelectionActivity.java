package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice dialog: a title, the items (each a value and a text) with the current one checked, and a cancel
 * button. Picking an item answers action type 1 with its value as "RESULT" in the extra; cancel answers 0.
 */
public class SelectionActivity extends BaseDialogFragment {
    private static final String TITLE = "TITLE", VALUES = "VALUES", TEXTS = "TEXTS", SELECTED = "SELECTED",
            MESSAGE = "MESSAGE", CANCEL = "CANCEL", CANCELABLE = "CANCELABLE";

    public static class SelectionItem {
        public final int value;
        public final String text;

        public SelectionItem(int value, String text) {
            this.value = value;
            this.text = text;
        }
    }

    /**
     * @param selected the value checked at first, or null
     * @param message  a line under the title, or null
     */
    public static Bundle createArguments(String title, List<SelectionItem> items, Integer selected, String message,
                                         String cancel, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        int[] values = new int[items.size()];
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            values[i] = items.get(i).value;
            texts.add(items.get(i).text);
        }
        bundle.putIntArray(VALUES, values);
        bundle.putStringArrayList(TEXTS, texts);
        if (selected != null) {
            bundle.putInt(SELECTED, selected);
        }
        bundle.putString(MESSAGE, message);
        bundle.putString(CANCEL, cancel);
        bundle.putBoolean(CANCELABLE, cancelable);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final int[] values = args.getIntArray(VALUES);
        ArrayList<String> texts = args.getStringArrayList(TEXTS);
        int checked = -1;
        for (int i = 0; i < values.length; i++) {
            if (args.containsKey(SELECTED) && values[i] == args.getInt(SELECTED)) {
                checked = i;
            }
        }
        setCancelable(args.getBoolean(CANCELABLE, true));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE))
                .setSingleChoiceItems(texts.toArray(new String[0]), checked, (dialog, which) -> {
                    Bundle extra = new Bundle();
                    extra.putInt("RESULT", values[which]);
                    setResult(1, extra);
                });
        if (args.getString(CANCEL) != null) {
            builder.setNegativeButton(args.getString(CANCEL), (dialog, which) -> dismissWithResult(0));
        }
        return builder.create();
    }
}
