package belmevo.app.uikit.framework.toolbox;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog driven by an MVVMViewModel: the view model reads the host screen's intent (a false
 * answer closes it before anything is built), builds the dialog and then follows the dialog's lifecycle.
 */
public abstract class BaseDialogFragment<VM extends MVVMViewModel> extends DialogFragment {
    protected VM viewModel;

    protected abstract VM createViewModel();

    protected abstract Dialog createDialog(VM viewModel, LayoutInflater inflater);

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        Intent intent = requireActivity().getIntent();
        if (!viewModel.onCreate(savedInstanceState, intent)) {
            // nothing is built: no dialog, so the view model is neither bound nor started
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /** The view model follows the lifecycle once its dialog (and so its event handlers) exists. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(viewModel, requireActivity().getLayoutInflater());
        viewModel.onBind(this);
        getLifecycle().addObserver(viewModel);
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
