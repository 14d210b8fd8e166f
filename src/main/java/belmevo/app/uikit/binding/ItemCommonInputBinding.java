/*
 * Holds a hint and a text for the EditText in item_common_input and pushes them one way onto it.
 * Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings applies
 * the hint and the text whose bits, or the invalidate bit 0x4, are set. Nothing reads typed input
 * back into mText.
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
 * Binds item_common_input: the input's hint and text.
 */
public class ItemCommonInputBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The EditText's id maps to slot 1 of the array mapBindings returns.
        sViewsWithIds.put(R.id.input, 1);
    }

    public final android.widget.EditText input;

    private String mHint;
    private String mText;

    public ItemCommonInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCommonInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.input = (android.widget.EditText) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in both masks of executeBindings, so after this call the hint and the
            // text are both written again.
            mDirtyFlags = 0x4L;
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
        if (BR.hint == variableId) {
            setHint((String) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHint(String hint) {
        this.mHint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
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
        // 0x5 covers the hint bit and the invalidate bit; after only setText the flags are 0x2, so
        // the hint is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.input.setHint(mHint);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter skips the set when the content equals what the view already shows;
            // otherwise mText replaces whatever the user has typed since the last bind.
            TextViewBindingAdapter.setText(this.input, mText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hint
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
