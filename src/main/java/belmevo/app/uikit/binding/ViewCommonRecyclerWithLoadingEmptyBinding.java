/*
 * Controls three overlays that ListDataBinding keeps around its RecyclerView: a loading layout
 * with its own text, a hint text, and an error text that also serves as the retry target. Seven
 * setters each own one bit from 0x1 to 0x40 and go through dirty, while invalidateAll sets 0x80.
 * Every mask in executeBindings is 0x80 plus exactly one setter bit. A full invalidate therefore
 * writes all seven values, and a single setter touches one view property.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.R;

/**
 * Binds view_common_recycler_with_loading_empty: the three states' texts and visibility, and the retry tap.
 */
public class ViewCommonRecyclerWithLoadingEmptyBinding extends ListDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.errorText, 3);
        sViewsWithIds.put(R.id.loadingLayout, 4);
        sViewsWithIds.put(R.id.loadingText, 5);
    }

    public ViewCommonRecyclerWithLoadingEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots for five mapped views at indices 1 to 5. The loading layout is taken as a
        // plain View because only its visibility is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewCommonRecyclerWithLoadingEmptyBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (View) bindings[4], (TextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
        // Each of the seven BR ids maps to exactly one setter; any other id returns false to
        // report it as not handled.
        if (BR.retryClick == variableId) {
            setRetryClick((View.OnClickListener) variable);
        } else if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        } else if (BR.showHint == variableId) {
            setShowHint((Boolean) variable);
        } else if (BR.showError == variableId) {
            setShowError((Boolean) variable);
        } else if (BR.hintText == variableId) {
            setHintText((String) variable);
        } else if (BR.errorText == variableId) {
            setErrorText((String) variable);
        } else if (BR.loadingText == variableId) {
            setLoadingText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRetryClick(View.OnClickListener retryClick) {
        this.mRetryClick = retryClick;
        dirty(0x1L, BR.retryClick);
    }

    @Override
    public void setShowLoading(Boolean showLoading) {
        this.mShowLoading = showLoading;
        dirty(0x2L, BR.showLoading);
    }

    @Override
    public void setShowHint(Boolean showHint) {
        this.mShowHint = showHint;
        dirty(0x4L, BR.showHint);
    }

    @Override
    public void setShowError(Boolean showError) {
        this.mShowError = showError;
        dirty(0x8L, BR.showError);
    }

    @Override
    public void setHintText(String hintText) {
        this.mHintText = hintText;
        dirty(0x10L, BR.hintText);
    }

    @Override
    public void setErrorText(String errorText) {
        this.mErrorText = errorText;
        dirty(0x20L, BR.errorText);
    }

    @Override
    public void setLoadingText(String loadingText) {
        this.mLoadingText = loadingText;
        dirty(0x40L, BR.loadingText);
    }

    /**
     * Sets the bit under the lock before notifying and scheduling, so the rebind it requests sees
     * the new bit.
     */
    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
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
        if ((dirtyFlags & 0x81L) != 0) {
            // The retry listener goes on errorView itself, so a tap reaches it only while the
            // error text is visible.
            this.errorView.setOnClickListener(mRetryClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Example: setShowLoading(true) leaves dirtyFlags at 0x2. Only the mask 0x82 matches,
            // so the loading layout becomes VISIBLE and nothing else is rewritten. A null value
            // unboxes to false and hides the layout.
            this.loadingLayout.setVisibility(safeUnbox(mShowLoading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The three visibility flags are independent; nothing here keeps only one overlay
            // visible at a time.
            this.hintView.setVisibility(safeUnbox(mShowHint) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // errorView's visibility and its text come from separate bits, so changing the message
            // does not reveal a hidden error.
            this.errorView.setVisibility(safeUnbox(mShowError) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, mHintText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.errorView, mErrorText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.loadingTextView, mLoadingText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryClick
        flag 1 (0x2L): showLoading
        flag 2 (0x4L): showHint
        flag 3 (0x8L): showError
        flag 4 (0x10L): hintText
        flag 5 (0x20L): errorText
        flag 6 (0x40L): loadingText
        flag 7 (0x80L): null
    flag mapping end*/
}
