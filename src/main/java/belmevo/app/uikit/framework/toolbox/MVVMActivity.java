package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import belmevo.app.uikit.utils.ToastUtils;

/**
 * An activity driven by an MVVMViewModel: it creates the view model, lets it read the intent (a false
 * answer finishes the screen before anything is built or started), builds the content view from it, attaches it to the lifecycle, shows its
 * messages as toasts, and forwards results and instance state to it.
 */
public abstract class MVVMActivity<VM extends MVVMViewModel> extends AppCompatActivity {
    protected VM viewModel;

    protected abstract VM createViewModel();

    protected View createContentView(VM viewModel) {
        return createView(viewModel);
    }

    protected View createView(VM viewModel) {
        return inflateView(viewModel);
    }

    protected View inflateView(VM viewModel) {
        return null;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        // The view model reads its start arguments: the intent's extras (an empty bundle when there are none).
        Bundle arguments = getIntent().getExtras();
        if (!viewModel.onCreate(arguments != null ? arguments : new Bundle(), getIntent())) {
            finish();
            return;
        }
        // The view model knows its screen before the content is built, so the binders can subscribe.
        viewModel.onBind(this);
        View view = createContentView(viewModel);
        if (view != null) {
            setContentView(view);
        }
        final MVVMViewModel.MessageEvent messages = viewModel.messageEvent;
        messages.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!TextUtils.isEmpty(messages.get()) && !isDestroyed()) {
                    ToastUtils.show(messages.get());
                }
            }
        });
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        viewModel.onRestoreInstanceState(savedInstanceState);
    }
}
