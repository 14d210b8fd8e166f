/*
 * Switches a screen between loading, failed and content through typed setters rather than
 * variables. Every setter stores its value, raises one dirty flag and requests a rebind.
 * executeBindings then rewrites every view from the stored state, whatever changed. The content
 * comes from a stub that may not be inflated yet, and its visibility is handled only once it is.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.R;

/**
 * Binds view_common_load_state: a content stub (listStub, also successStub) over a loading spinner and
 * an error text with a retry button. The screens set its flags and texts under several names.
 */
public class LoadStateBinding extends ViewDataBinding {
    public final ViewStubProxy listStub;
    public final ViewStubProxy successStub;
    private final View loadingView;
    private final View errorGroup;
    private final TextView errorView;
    private final TextView retryView;

    private boolean loading;
    private boolean failed;
    private String errorText;
    private String retryText;
    private View.OnClickListener retryClick;
    /**
     * Starts true so the first pending-bindings pass applies the state, even though the
     * constructor requests no rebind.
     */
    private boolean dirty = true;

    public LoadStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        listStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.listStub));
        listStub.setContainingBinding(this);
        // successStub is the same proxy as listStub, so either name reaches one stub.
        successStub = listStub;
        loadingView = root.findViewById(R.id.loading);
        errorGroup = root.findViewById(R.id.errorGroup);
        errorView = root.findViewById(R.id.errorText);
        retryView = root.findViewById(R.id.retry);
        setRootTag(root);
    }

    private void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    public void setLoading(Boolean loading) {
        // safeUnbox makes a null flag count as false.
        this.loading = safeUnbox(loading);
        changed();
    }

    public void setFailed(Boolean failed) {
        this.failed = safeUnbox(failed);
        changed();
    }

    public void setShowError(Boolean showError) {
        setFailed(showError);
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
        changed();
    }

    public void setErrorMessage(String errorMessage) {
        setErrorText(errorMessage);
    }

    public void setRetryText(String retryText) {
        this.retryText = retryText;
        changed();
    }

    public void setOnRetryClick(View.OnClickListener retryClick) {
        this.retryClick = retryClick;
        changed();
    }

    public void setRetryClick(View.OnClickListener retryClick) {
        setOnRetryClick(retryClick);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so values must come through the setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Loading outranks failure: with both flags true only the spinner shows, and with failed
        // alone the error group shows.
        errorGroup.setVisibility(failed && !loading ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(errorView, errorText);
        TextViewBindingAdapter.setText(retryView, retryText);
        retryView.setOnClickListener(retryClick);
        // The stub root exists only after inflation; before that, the content is left alone.
        if (listStub.getRoot() != null) {
            // INVISIBLE keeps the content's space in the layout while it is hidden; with loading
            // false and failed false it becomes VISIBLE.
            listStub.getRoot().setVisibility(failed || loading ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
