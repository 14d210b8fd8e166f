/*
 * Binds a popup row: the icon-font glyph comes from title, the text from content, and the click
 * listener sits on the row's root. Each setter stores its value and calls dirty, which raises one
 * bit, notifies observers and schedules a rebind. executeBindings then updates only the views
 * whose bit, or the full-invalidate bit 0x8, is set.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.R;
import belmevo.app.uikit.binding.iconfont.IconFontBindingAdapter;

/**
 * Binds popup_menu_item. The glyph is hidden when there is no title.
 */
public class PopupMenuItemBinding2 extends PopupMenuItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; icon and content take slots 1 and 2.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    public PopupMenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PopupMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 stands for a full rebind and passes every mask in executeBindings.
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.content == variableId) {
            setContent((String) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            // Unknown ids return false so the caller can tell the layout has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        dirty(0x1L, BR.title);
    }

    @Override
    public void setContent(String content) {
        this.mContent = content;
        dirty(0x2L, BR.content);
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        dirty(0x4L, BR.onClick);
    }

    /**
     * Shared tail of the setters: raise the flag under the lock, notify the property, then
     * schedule the bind pass.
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
            // Cleared under the lock, so a setter called during the pass flags the next pass.
            mDirtyFlags = 0;
        }
        // 0x9 means title or a full rebind. A null title hides the glyph, while an empty string
        // keeps it visible.
        if ((dirtyFlags & 0x9L) != 0) {
            IconFontBindingAdapter.setIconCode(this.iconView, mTitle);
            this.iconView.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        }
        // 0xa means content or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.contentView, mContent);
        }
        // 0xc means onClick or a full rebind. The listener goes on the root, so a tap anywhere on
        // the row reaches it.
        if ((dirtyFlags & 0xcL) != 0) {
            getRoot().setOnClickListener(mOnClick);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): content
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
