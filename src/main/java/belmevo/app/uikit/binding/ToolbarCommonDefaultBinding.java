/*
 * Binds a toolbar layout whose root is itself the Toolbar: title goes to the title text view, and
 * the back listener becomes the toolbar's navigation click listener. Setters store the value,
 * raise one dirty bit, notify and schedule a rebind. executeBindings applies only the parts whose
 * bit, or the full-invalidate bit 0x4, is set.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.R;

/**
 * Binds toolbar_common_default (and toolbar_common_primary): title and back listener.
 */
public class ToolbarCommonDefaultBinding extends ToolbarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root Toolbar, slot 1 the title view.
        sViewsWithIds.put(R.id.title, 1);
    }

    public ToolbarCommonDefaultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarCommonDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to Toolbar, so the layout's root view has to be one.
        super(bindingComponent, root, 0, (Toolbar) bindings[0], (TextView) bindings[1]);
        // The toolbar is the root, so this clears the root's layout tag before it is tagged with
        // this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, the full-rebind bit, which passes both masks in executeBindings.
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.backClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else {
            // Unknown ids are reported back as not handled.
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        // The title is stored before the flag is raised, so the bind pass reads the new title.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backClickListener);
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
        // 0x5 means title or a full rebind. For example, after setTitle the flags are 0x1, so only
        // this branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 means back listener or a full rebind; passing null leaves the navigation button
            // without a listener.
            this.toolbar.setNavigationOnClickListener(mBackClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): backClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
