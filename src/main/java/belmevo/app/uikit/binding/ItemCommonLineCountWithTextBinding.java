/*
 * Shows a string and a nullable Integer count in two TextViews of
 * item_common_line_count_with_text. setText and setCount each store a value, set a dirty bit and
 * request a rebind. executeBindings updates only the views whose bits, or the invalidate bit 0x4,
 * are set.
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
 * Binds item_common_line_count_with_text: a text and a count.
 */
public class ItemCommonLineCountWithTextBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two ids map to slots 1 and 2 of the array mapBindings returns, which is why 3
        // entries are asked for; slot 0 is the root.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.count, 2);
    }

    public final android.widget.TextView textView;
    public final android.widget.TextView countView;

    private String mText;
    private Integer mCount;

    public ItemCommonLineCountWithTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCommonLineCountWithTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (android.widget.TextView) bindings[1];
        this.countView = (android.widget.TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // text and title both set the text, while a non-Integer value under count throws
        // ClassCastException.
        if (BR.text == variableId || BR.title == variableId) {
            setText((String) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires BR.text even when the value came in under BR.title.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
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
        // 0x5 pairs the text bit with the invalidate bit, so setCount alone (flags 0x2) leaves the
        // text view untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, mText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The count becomes its decimal string, so 12 shows as "12"; a null count clears the
            // view's text.
            TextViewBindingAdapter.setText(this.countView, mCount == null ? null : String.valueOf(mCount));
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
}
