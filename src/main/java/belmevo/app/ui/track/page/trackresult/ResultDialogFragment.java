/*
 * Builds the alert dialog shown from the result page: a title, a message drawn in the shared
 * empty-view layout, and a cancel button. The negative button, the dialog's cancel listener and
 * the fragment's own onCancel each end in dismissWithResult(-1), so every close path handled here
 * reports -1 to the opener.
 */
package belmevo.app.ui.track.page.trackresult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.DialogStrings;
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;
import androidx.databinding.DataBindingUtil;
import belmevo.app.R;
import belmevo.app.uikit.binding.ViewCommonEmptyBinding;

public class ResultDialogFragment extends BaseDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent and no attachment because AlertDialog supplies the container
        // once the root is handed to setView.
        ViewCommonEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_common_empty, null, false);
        binding.setText(DialogStrings.messageText.get());
        builder.setTitle(DialogStrings.titleText.get())
                .setView(binding.getRoot())
                .setCancelable(true)
                .setNegativeButton(AppSettings.cancelLabel.get(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissWithResult(-1);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismissWithResult(-1);
                    }
                });
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancellation also reaches the fragment itself; after the base class handles it, the same
        // -1 result is reported.
        dismissWithResult(-1);
    }
}
