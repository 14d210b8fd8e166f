/*
 * Ties a YQWebView, a ProgressBar and an error TextView to four values: loading, errorVisible,
 * errorText and a retry listener. Each setter stores its value, ORs its own bit (0x1 to 0x8) into
 * mDirtyFlags under the lock, notifies its BR id and requests a rebind. executeBindings consumes
 * the bits and updates only the affected view properties, and bit 0x10 from invalidateAll forces
 * all four updates. The web view is only looked up and exposed; nothing here binds it.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.activityandfragment.webview.YQWebView;
import belmevo.app.uikit.R;

/**
 * Binds view_common_webview_group: the web view with its loading and error states.
 */
public class ViewCommonWebviewGroupBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.errorText, 3);
    }

    public final YQWebView webView;
    public final android.widget.ProgressBar loadingView;
    public final android.widget.TextView errorView;

    private Boolean mLoading;
    private Boolean mErrorVisible;
    private String mErrorText;
    private View.OnClickListener mOnRetryClick;

    public ViewCommonWebviewGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three mapped views sit at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewCommonWebviewGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webView = (YQWebView) bindings[1];
        this.loadingView = (android.widget.ProgressBar) bindings[2];
        this.errorView = (android.widget.TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        // Called last, so the first pass finds every view assigned. It replaces the all-ones
        // starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Pending bits are dropped, and that loses nothing because
            // 0x10 is part of every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // One BR id per setter; any other id returns false.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.errorVisible == variableId) {
            setErrorVisible((Boolean) variable);
        } else if (BR.errorText == variableId) {
            setErrorText((String) variable);
        } else if (BR.onRetryClick == variableId) {
            setOnRetryClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    public void setErrorVisible(Boolean errorVisible) {
        this.mErrorVisible = errorVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorVisible);
        super.requestRebind();
    }

    public void setErrorText(String errorText) {
        this.mErrorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }

    public void setOnRetryClick(View.OnClickListener onRetryClick) {
        this.mOnRetryClick = onRetryClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onRetryClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null loading value into false, which hides the ProgressBar.
            this.loadingView.setVisibility(safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // errorView's visibility follows errorVisible only; setting errorText or the listener
            // leaves it as it was.
            this.errorView.setVisibility(safeUnbox(mErrorVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.errorView, mErrorText);
        }
        // Example: setOnRetryClick alone leaves dirtyFlags at 0x8. Only 0x18 matches, so only the
        // listener on errorView is replaced. The listener sits on the error text itself, so a tap
        // retries only while that text is shown.
        if ((dirtyFlags & 0x18L) != 0) {
            this.errorView.setOnClickListener(mOnRetryClick);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): errorVisible
        flag 2 (0x4L): errorText
        flag 3 (0x8L): onRetryClick
        flag 4 (0x10L): null
    flag mapping end*/
}
