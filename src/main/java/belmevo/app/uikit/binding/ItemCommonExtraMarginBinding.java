/*
 * Sizes a blank row from a nullable Integer height. setHeight stores the value, marks bit 0x1 and
 * requests a rebind. executeBindings writes the height into the root view's layout params, or sets
 * its minimum height when it has none.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BR;

/**
 * Binds item_common_extra_margin: a blank row of height pixels.
 */
public class ItemCommonExtraMarginBinding extends ViewDataBinding {
    public final View space;

    private Integer mHeight;

    public ItemCommonExtraMarginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemCommonExtraMarginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // No ids are mapped, so the only entry mapBindings fills is slot 0, the root view itself.
        this.space = (View) bindings[0];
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
        if (BR.height == variableId) {
            setHeight((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHeight(Integer height) {
        this.mHeight = height;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.height);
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
        if ((dirtyFlags & 0x3L) != 0) {
            // A null height leaves the view at whatever height it had before.
            if (mHeight != null) {
                android.view.ViewGroup.LayoutParams params = this.space.getLayoutParams();
                if (params != null) {
                    // The layout params are changed in place and then set back, since
                    // setLayoutParams is what makes the view lay itself out again.
                    params.height = mHeight;
                    this.space.setLayoutParams(params);
                } else {
                    // Without layout params, for example before the row has a parent, only a
                    // minimum height can be given; a height of 24 means at least 24 pixels.
                    this.space.setMinimumHeight(mHeight);
                }
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): height
        flag 1 (0x2L): null
    flag mapping end*/
}
