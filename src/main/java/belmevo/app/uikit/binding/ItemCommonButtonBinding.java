/*
 * Keeps a title and a click listener for the button in item_common_button and applies them in one
 * rebind pass. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings then applies only the parts whose bits, or the invalidate-all bit, are set.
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
 * Binds item_common_button: the button's text and click listener.
 */
public class ItemCommonButtonBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the button's id to slot 1 of the array mapBindings returns; slot 0 is the root.
        sViewsWithIds.put(R.id.button, 1);
    }

    public final android.widget.Button button;

    private String mTitle;
    private View.OnClickListener mOnClickListener;

    public ItemCommonButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCommonButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.button = (android.widget.Button) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in: bit 0x4 alone stands for everything,
            // because both masks in executeBindings include it.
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
        // Three ids feed the title and two feed the listener, so a layout may use any of those
        // names. An id outside them returns false.
        if (BR.title == variableId || BR.text == variableId || BR.buttonText == variableId) {
            setTitle((String) variable);
        } else if (BR.onClickListener == variableId || BR.onClick == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
        // 0x5 is the title bit plus the invalidate bit. For example, after only setTitle the flags
        // are 0x1, so the text is set while the listener, masked by 0x6, is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.button, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(mOnClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
