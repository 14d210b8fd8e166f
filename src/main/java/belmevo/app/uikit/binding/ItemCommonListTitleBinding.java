/*
 * Drives a single TextView, which is also the root, from a text and a click listener. setText,
 * setTitle and setOnClick each store a value, set a dirty bit and request a rebind.
 * executeBindings writes only the parts whose bits, or the invalidate bit 0x4, are set.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BR;

/**
 * Binds a one-text row whose root is the TextView (item_common_list_title and the other text rows): its text is
 * title, text or message, whichever was set last, and onClick is its click listener.
 */
public class ItemCommonListTitleBinding extends ViewDataBinding {
    private final TextView textView;

    private String mText;
    private View.OnClickListener mOnClick;

    public ItemCommonListTitleBinding(DataBindingComponent bindingComponent, View root) {
        // No ids are mapped, so mapBindings fills just slot 0, the root, which here is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemCommonListTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        // Clears the layout tag the mapping read, on the TextView, since it is the root.
        this.textView.setTag(null);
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
        // Three ids share one text, so a later call under any of them overwrites an earlier one;
        // onClick and onClickListener likewise share the listener.
        if (BR.title == variableId || BR.text == variableId || BR.message == variableId) {
            setText((String) variable);
        } else if (BR.onClick == variableId || BR.onClickListener == variableId) {
            setOnClick((View.OnClickListener) variable);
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
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public void setTitle(String title) {
        // Takes the same path as setText, including the BR.text notification.
        setText(title);
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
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
        // With only the listener changed (flags 0x2), the text is not rewritten, because 0x5 needs
        // the text bit or the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, mText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes any listener set earlier.
            this.textView.setOnClickListener(mOnClick);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
