package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import belmevo.app.uikit.utils.ToastUtils;

/**
 * A fragment driven by an MVVMViewModel: it creates the view model, builds its view from it, attaches
 * the view model to the fragment's lifecycle, shows its messages as toasts and forwards results to it.
 * Created by the framework with the no-argument constructor.
 */
public abstract class MVVMFragment<VM extends MVVMViewModel> extends Fragment {
    protected VM viewModel;

    protected abstract VM createViewModel();

    protected abstract View createView(VM viewModel);

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = createViewModel();
        viewModel.onCreate(savedInstanceState != null ? savedInstanceState : new Bundle(), requireActivity().getIntent());
        View view = createView(viewModel);
        final MVVMViewModel.MessageEvent messages = viewModel.messageEvent;
        messages.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!TextUtils.isEmpty(messages.get()) && isAdded()) {
                    ToastUtils.show(messages.get());
                }
            }
        });
        viewModel.onBind(getViewLifecycleOwner());
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }
}
