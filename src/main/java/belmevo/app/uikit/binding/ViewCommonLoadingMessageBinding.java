/*
 * Holds one message string and copies it into a single TextView on rebind. setMessage stores the
 * value, raises bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2.
 * executeBindings consumes both bits at once and writes the text if either is set.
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
 * Binds view_common_loading_message: the message under the progress indicator.
 */
public class ViewCommonLoadingMessageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message, 1);
    }

    public final android.widget.TextView messageView;

    private String mMessage;

    public ViewCommonLoadingMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for two slots because the message view sits at index 1 of
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewCommonLoadingMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageView = (android.widget.TextView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // BR.message and BR.text are accepted as the same variable; any other id returns false.
        if (BR.message == variableId || BR.text == variableId) {
            setMessage((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setMessage(String message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.message even when the value came in under BR.text.
        notifyPropertyChanged(BR.message);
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
        // 0x3 covers both the message bit and the invalidateAll bit, so a full invalidate rewrites
        // the text even if setMessage was never called. In that case it writes the current
        // mMessage, which is null until set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, mMessage);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
