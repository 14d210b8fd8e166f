/*
 * Keeps an error message, a retry-button label and a retry click listener, and writes them into a
 * TextView and a Button when the data-binding framework rebinds. Each setter stores its value, ORs
 * its own bit into mDirtyFlags under the object lock, notifies observers and schedules a rebind.
 * executeBindings then takes and clears the bits and writes only the views whose bits are set.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.R;

/**
 * Binds view_common_error: the error text and the retry button.
 */
public class ViewCommonErrorBinding extends ViewDataBinding {
    /**
     * Maps each layout id to its index in the array that mapBindings fills, which is why the
     * constructor reads indices 1 and 2 and asks for an array of size 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.errorText, 1);
        sViewsWithIds.put(R.id.retry, 2);
    }

    public final android.widget.TextView errorTextView;
    public final android.widget.Button retry;

    private String mErrorText;
    private String mButtonText;
    private View.OnClickListener mOnRetryClick;

    public ViewCommonErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewCommonErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorTextView = (android.widget.TextView) bindings[1];
        this.retry = (android.widget.Button) bindings[2];
        root.setTag(null);
        setRootTag(root);
        // Runs after both views are assigned, so the first rebind finds them ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: flag 3 alone is enough, because each of the three checks in
            // executeBindings includes 0x8.
            mDirtyFlags = 0x8L;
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
        // BR.errorText and BR.message set the same text, and BR.onRetryClick and BR.retryClick set
        // the same listener, so a layout may use either name. Any other id returns false to report
        // the variable as not handled.
        if (BR.errorText == variableId || BR.message == variableId) {
            setErrorText((String) variable);
        } else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        } else if (BR.onRetryClick == variableId || BR.retryClick == variableId) {
            setOnRetryClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setErrorText(String errorText) {
        this.mErrorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorText);
        super.requestRebind();
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    public void setOnRetryClick(View.OnClickListener onRetryClick) {
        this.mOnRetryClick = onRetryClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies BR.onRetryClick even when the value arrived through BR.retryClick.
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
        // Reads and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits and requests another rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setButtonText, dirtyFlags is 0x2. The masks 0x9 and 0xc miss it, so
        // only the 0xa branch runs and only the button label changes.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.errorTextView, mErrorText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.retry, mButtonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.retry.setOnClickListener(mOnRetryClick);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorText
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): onRetryClick
        flag 3 (0x8L): null
    flag mapping end*/
}
