/*
 * Shows a dialog for editing an alias, pre-filled with the old alias from the fragment arguments,
 * and reports a changed alias to the host activity. The host must implement OnRenameListener,
 * which is checked when the fragment attaches. A text watcher disables the OK button past 20
 * characters, and the click handler also rejects longer text with a toast. An unchanged alias just
 * closes the dialog. When the fragment stops, the soft keyboard opened for the input is hidden.
 */
package belmevo.app.ui.user.rename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.ErrorCodeText;
import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.WidgetIds;
import belmevo.app.uikit.utils.ToastUtils;

public class RenameDialogFragment extends DialogFragment {
    private TextInputLayout inputLayout;
    private EditText editText;

    private OnRenameListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails at attach time with a descriptive message, rather than later on the first
        // rename.
        try {
            listener = (OnRenameListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onReNameListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(ViewIds.renameDialog, null);
        inputLayout = view.findViewById(WidgetIds.aliasInput);
        editText = inputLayout.getEditText();
        // Callers must pass arguments holding OLD_ALIAS; with no arguments Bundle set,
        // getArguments() returns null and this line throws.
        final String oldAlias = getArguments().getString("OLD_ALIAS");
        editText.setText(oldAlias);
        editText.requestFocus();
        // Places the cursor after the pre-filled text, so typing appends to the old alias.
        editText.setSelection(editText.getText().length());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The buttons get null listeners here; the real OK handler is installed in onShow below.
        builder.setTitle(LocaleStrings.renameTitle.get()).
                setPositiveButton(AppSettings.ok.get(), null).setNegativeButton(AppSettings.cancel.get(), null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The positive button exists only once the dialog is shown. Replacing its click listener
        // there stops AlertDialog's default dismiss-on-click, so the checks below decide when the
        // dialog closes.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String newAlias = editText.getText().toString();
                        // Tapping OK with the text unchanged acts like cancel: the dialog closes
                        // and the listener is not called.
                        if (TextUtils.equals(oldAlias, newAlias)) {
                            dialog.dismiss();
                            return;
                        }
                        // A 21-character alias lands here. The toast text is looked up in the
                        // error table under that code, with {0} replaced by 20, and the dialog
                        // closes without renaming.
                        if (newAlias.length() > 20) {
                            String errorMsg = ErrorCodeText.message.forKey(String.valueOf(-11010201)).replace("{0}", String.valueOf(20));
                            ToastUtils.show(errorMsg);
                            dialog.dismiss();
                            return;
                        }
                        if (listener != null)
                            listener.onRenamed(newAlias);
                    }
                });
            }
        });
        // Only afterTextChanged does work. It runs after each edit, so the OK button tracks the
        // length live, e.g. enabled at 20 characters and disabled at 21.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setEnabled(length <= 20);
            }
        });
        // Asks for the keyboard as soon as the dialog window gets focus, matching the requestFocus
        // above.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    @Override
    public void onStop() {
        View view;
        // The host activity's focused view supplies the window token the keyboard is tied to; with
        // no focused view, nothing is hidden.
        if ((view = getActivity().getCurrentFocus()) != null) {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive())
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onStop();
    }

    /**
     * Implemented by the host activity. It receives the alias only when it differs from the old
     * one and is at most 20 characters, which includes an empty alias.
     */
    public interface OnRenameListener {
        void onRenamed(String newAlias);
    }
}
