/*
 * Binds a toolbar whose root is the Toolbar and whose single text view shows query when one is set
 * and title otherwise; the back listener becomes the navigation click listener. Setters store the
 * value, raise one bit through dirty and schedule a rebind. executeBindings updates the text
 * whenever title, query or the full-invalidate bit 0x8 is flagged.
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
 * Binds toolbar_common_surface: the query (or, without one, the title) and the back listener.
 */
public class ToolbarCommonSurfaceBinding extends ResultToolbarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root Toolbar, slot 1 the text view.
        sViewsWithIds.put(R.id.title, 1);
    }

    public ToolbarCommonSurfaceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarCommonSurfaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast to Toolbar, so the layout's root view has to be one.
        super(bindingComponent, root, 0, (Toolbar) bindings[0], (TextView) bindings[1]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both masks in executeBindings.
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
        } else if (BR.backClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.query == variableId) {
            setQuery((String) variable);
        } else {
            // Unknown ids are reported back as not handled.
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
    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        dirty(0x2L, BR.backClickListener);
    }

    @Override
    public void setQuery(String query) {
        // query is a plain string that is never registered for changes, so the text follows it
        // only through this setter.
        this.mQuery = query;
        dirty(0x4L, BR.query);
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
        // 0xd means title, query or a full rebind. For example, with query "shoes" and title
        // "Results" the view shows "shoes"; setQuery(null) raises 0x4 and the view falls back to
        // "Results". An empty query still wins over the title, since only null falls back.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mQuery != null ? mQuery : mTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa means back listener or a full rebind.
            this.toolbar.setNavigationOnClickListener(mBackClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): backClickListener
        flag 2 (0x4L): query
        flag 3 (0x8L): null
    flag mapping end*/
}
