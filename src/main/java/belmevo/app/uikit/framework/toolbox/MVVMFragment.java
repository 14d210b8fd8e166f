package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment driven by an MVVMViewModel: it creates the view model once, attaches it to its
 * lifecycle, builds its view from it and forwards results to it.
 */
public abstract class MVVMFragment<VM extends MVVMViewModel> extends Fragment {
    protected VM viewModel;

    protected abstract VM createViewModel();

    protected abstract View createView(VM viewModel);

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewModel == null) {
            viewModel = createViewModel();
            // The view model reads its start arguments: the fragment's arguments (an empty bundle when there are none).
            Bundle arguments = getArguments();
            viewModel.onCreate(arguments != null ? arguments : new Bundle(), getActivity() != null ? getActivity().getIntent() : null);
            viewModel.onBind(this);
            getLifecycle().addObserver(viewModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
