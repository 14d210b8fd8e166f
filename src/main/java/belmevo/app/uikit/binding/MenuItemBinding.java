/*
 * Drives one TextView, the root, for a toolbar menu item. setIconFont, setLabel and setShowBadge
 * each store a value, set their own dirty bit and request a rebind. executeBindings redraws the
 * text when the icon or label bit is set and the badge when its bit is, and the invalidate bit 0x4
 * forces both.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.binding.iconfont.IconFontBindingAdapter;

/**
 * Binds a toolbar menu item (menu_item and its variants): an icon-font glyph given as iconFont or title, or a word
 * given as label.
 */
public class MenuItemBinding extends ViewDataBinding {
    private final TextView iconView;

    private String mIconFont;
    private String mLabel;
    private Boolean mShowBadge;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (TextView) bindings[0];
        this.iconView.setTag(null);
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
        // title and icon reach the same value as iconFont, so a layout may bind any one of them.
        if (BR.iconFont == variableId || BR.title == variableId || BR.icon == variableId) {
            setIconFont((String) variable);
        } else if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.showBadge == variableId) {
            setShowBadge((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIconFont(String iconFont) {
        this.mIconFont = iconFont;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.iconFont even when the value came in as title or icon.
        notifyPropertyChanged(BR.iconFont);
        super.requestRebind();
    }

    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    /** A dot at the glyph's top end while true (an unread badge). */
    public void setShowBadge(Boolean showBadge) {
        this.mShowBadge = showBadge;
        synchronized (this) {
            // Uses bit 0x8, not 0x4, because 0x4 is the invalidate bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showBadge);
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
        // 0x7 holds the icon, label and invalidate bits, so a badge-only change (0x8) skips this
        // block.
        if ((dirtyFlags & 0x7L) != 0) {
            // A non-null label wins, and the glyph goes through IconFontBindingAdapter only while
            // the label is null; for example, iconFont set with a null label draws the glyph.
            if (mLabel != null) {
                TextViewBindingAdapter.setText(this.iconView, mLabel);
            } else {
                IconFontBindingAdapter.setIconCode(this.iconView, mIconFont);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The dot goes in the end slot, which is the right side in left-to-right layouts.
            // Passing 0 for the other slots clears any drawable there, and a null showBadge counts
            // as false.
            this.iconView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    safeUnbox(mShowBadge) ? belmevo.app.R.drawable.uikit_badge_dot : 0, 0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconFont
        flag 1 (0x2L): label
        flag 2 (0x4L): null
        flag 3 (0x8L): showBadge
    flag mapping end*/
}
