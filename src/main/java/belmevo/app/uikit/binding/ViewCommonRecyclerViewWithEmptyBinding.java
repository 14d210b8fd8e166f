/*
 * Drives the loading indicator and the empty-message view that ListContentBinding holds beside its
 * RecyclerView. The three overridden setters store into inherited fields and go through dirty,
 * which raises one bit, notifies the matching BR id and schedules a rebind. executeBindings then
 * applies visibility and text for whichever bits are set, including the invalidateAll bit 0x8.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.R;

/**
 * Binds view_common_recycler_view_with_empty: loading, the empty message and whether it shows.
 */
public class ViewCommonRecyclerViewWithEmptyBinding extends ListContentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.emptyMessage, 2);
        sViewsWithIds.put(R.id.loading, 3);
    }

    public ViewCommonRecyclerViewWithEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: indices 1 to 3 hold the RecyclerView, the empty TextView and the
        // ProgressBar, in the order the superclass constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewCommonRecyclerViewWithEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the layout contract: a view of another type under one of these ids throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.emptyMessage == variableId) {
            setEmptyMessage((String) variable);
        } else if (BR.showEmpty == variableId) {
            setShowEmpty((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        dirty(0x1L, BR.loading);
    }

    @Override
    public void setEmptyMessage(String emptyMessage) {
        this.mEmptyMessage = emptyMessage;
        dirty(0x2L, BR.emptyMessage);
    }

    @Override
    public void setShowEmpty(Boolean showEmpty) {
        this.mShowEmpty = showEmpty;
        dirty(0x4L, BR.showEmpty);
    }

    /**
     * Shared by all three setters so the lock, notify and rebind steps run in one order. The bit
     * is set before requestRebind, so the scheduled pass sees it.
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset loading flag hides the indicator
            // with GONE, which also frees its layout space.
            this.loadingView.setVisibility(safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // emptyView's text and visibility come from separate bits. Setting the message alone
            // does not show it; showEmpty must be true as well.
            TextViewBindingAdapter.setText(this.emptyView, mEmptyMessage);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.emptyView.setVisibility(safeUnbox(mShowEmpty) ? View.VISIBLE : View.GONE);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): emptyMessage
        flag 2 (0x4L): showEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
