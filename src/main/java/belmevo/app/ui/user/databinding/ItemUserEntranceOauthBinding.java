/*
 * Binds one third-party sign-in cell directly on ViewDataBinding and keeps its own dirty bits.
 * Each setter stores its value and sets one bit (label 0x1, icon 0x2, click 0x4), then calls
 * requestRebind(). executeBindings() takes and clears the bits under the lock and updates only the
 * views whose bits were set. The constructor finds the icon and label through mapBindings and
 * starts with every bit set, so the first pass applies all three values.
 */
package belmevo.app.ui.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.R;

/**
 * Binds one third-party sign-in button (item_user_entrance_oauth): the platform's icon and label, and
 * the click on the whole cell.
 */
public class ItemUserEntranceOauthBinding extends ViewDataBinding {
    /**
     * Maps view ids to their slot in the array that mapBindings returns. The icon goes to slot 1
     * and the label to slot 2, and the private constructor reads them back from those slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    private final ImageView iconView;
    private final TextView labelView;

    private String label;
    private int icon;
    private View.OnClickListener onClickListener;
    /**
     * Starts as 0xF, with all four low bits set, so no view is skipped on the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xFL;

    public ItemUserEntranceOauthBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the length of the bindings array, which must be large enough for the highest
        // slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemUserEntranceOauthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.labelView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The lock covers only the flag update; requestRebind() runs outside it.
     */
    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        dirty(0x1L);
    }

    public void setIcon(int icon) {
        this.icon = icon;
        dirty(0x2L);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        dirty(0x4L);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so values come only through the typed setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xFL;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super call registers 0), so no field change can mark
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a setter called during this pass sets
        // a fresh bit. That change is then picked up by the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After only setLabel and setIcon, dirtyFlags is 0x3: the label and the icon are updated,
        // and the click listener is left as it was.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(labelView, label);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Icon 0 clears the image with a null drawable instead of calling setImageResource, so
            // an unset icon shows nothing.
            if (icon != 0) {
                iconView.setImageResource(icon);
            } else {
                iconView.setImageDrawable(null);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            getRoot().setOnClickListener(onClickListener);
        }
    }
}
