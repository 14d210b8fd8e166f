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
 * A fragment driven by an MVVMViewModel: it creates the view model once, attaches it to its lifecycle, builds its
 * view from it, shows its messages as toasts and forwards results to it. Created by the framework with the
 * no-argument constructor.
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
            if (!viewModel.onCreate(arguments != null ? arguments : new Bundle(), requireActivity().getIntent())) {
                viewModel = null;
                requireActivity().finish();
                return;
            }
            if (savedInstanceState != null) {
                viewModel.onRestoreInstanceState(savedInstanceState);
            }
            viewModel.onBind(this);
            getLifecycle().addObserver(viewModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewModel == null) {
            return null;
        }
        View view = createView(viewModel);
        final MVVMViewModel.MessageEvent messages = viewModel.messageEvent;
        final Observable.OnPropertyChangedCallback toast = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!TextUtils.isEmpty(messages.get()) && isAdded()) {
                    ToastUtils.show(messages.get());
                }
            }
        };
        messages.addOnPropertyChangedCallback(toast);
        // The toast callback lives as long as this view.
        getViewLifecycleOwner().getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
                messages.removeOnPropertyChangedCallback(toast);
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }
}
