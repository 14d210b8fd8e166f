/*
 * Binds the search toolbar with two-way text. query, an observable string, is written into the
 * input, and edits in the input are written back into query through an inverse listener. The query
 * is registered as local field 0, so its own change notifications raise the same dirty bit as
 * setQuery. Setters store a value, raise one bit and schedule a rebind. executeBindings applies
 * what the bits select, and the full-invalidate bit 0x40 also installs the text watcher. Equality
 * checks on both sides stop a write in one direction from echoing back.
 */
package belmevo.app.uikit.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.R;
import belmevo.app.uikit.databinding.observable.YQObservableString;

/**
 * Binds toolbar_common_search. The input shows query and writes what is typed back into it; clear shows while the
 * query is not empty.
 */
public class ToolbarCommonSearchBinding extends SearchContentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; back, input and clear take slots 1 to 3.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.clear, 3);
    }

    /** Writes the typed text into query (unless query already holds it). */
    private final InverseBindingListener searchInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The field is read at change time, so after setQuery the watcher writes into the new
            // query; with no query, typed text is not stored anywhere.
            YQObservableString query = mQuery;
            String text = searchInput.getText().toString();
            // Skipping an equal value keeps text set by executeBindings from being written back.
            // For example, the user types "ab" over "a": query becomes "ab", and if query then
            // notifies with BR._all, the rebind finds the input already says "ab" and leaves the
            // input and cursor alone.
            if (query != null && !TextUtils.equals(query.get(), text)) {
                query.set(text);
            }
        }
    };

    public ToolbarCommonSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolbarCommonSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observed query.
        super(bindingComponent, root, 1, (ImageButton) bindings[1], (EditText) bindings[2], (ImageButton) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit. Every mask in executeBindings includes it, and the
            // watcher is installed only under it.
            mDirtyFlags = 0x40L;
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
        if (BR.query == variableId) {
            setQuery((YQObservableString) variable);
        } else if (BR.hint == variableId) {
            setHint((String) variable);
        } else if (BR.clearClickListener == variableId) {
            setClearClickListener((View.OnClickListener) variable);
        } else if (BR.backClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.editorActionListener == variableId) {
            setEditorActionListener((TextView.OnEditorActionListener) variable);
        } else {
            // Unknown ids are reported back as not handled.
            return false;
        }
        return true;
    }

    @Override
    public void setQuery(YQObservableString query) {
        // Moves the registration to the new query: the old one stops reaching onFieldChange, and
        // null only unregisters.
        updateRegistration(0, query);
        // Stored after registration and before flagging, so the next pass reads this query.
        this.mQuery = query;
        dirty(0x1L, BR.query);
    }

    @Override
    public void setHint(String hint) {
        this.mHint = hint;
        dirty(0x2L, BR.hint);
    }

    @Override
    public void setClearClickListener(View.OnClickListener clearClickListener) {
        this.mClearClickListener = clearClickListener;
        dirty(0x4L, BR.clearClickListener);
    }

    @Override
    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        dirty(0x8L, BR.backClickListener);
    }

    @Override
    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.mEditorActionListener = editorActionListener;
        dirty(0x10L, BR.editorActionListener);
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
        // Local field 0 is query: any change of its value rebinds the input.
        if (localFieldId == 0 && fieldId == BR._all) {
            // Only BR._all counts; a notification about one specific property of query is ignored.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the library schedule a rebind, and flag 0x1 steers that rebind
            // to the input branch.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so changes that arrive during the pass flag the next pass.
            mDirtyFlags = 0;
        }
        // 0x41 means query replaced or changed, or a full rebind. A null query gives null text,
        // which also hides the clear button.
        if ((dirtyFlags & 0x41L) != 0) {
            String text = mQuery != null ? mQuery.get() : null;
            // Compares by characters, so unchanged text is not set again; setting it would fire
            // the watcher and move the cursor.
            if (!TextUtils.equals(text, this.searchInput.getText())) {
                TextViewBindingAdapter.setText(this.searchInput, text);
                // After the text is replaced, the cursor goes to its end.
                this.searchInput.setSelection(this.searchInput.getText().length());
            }
            // A null or empty query hides the clear button; any other text shows it.
            this.clearButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.searchInput.setHint(mHint);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.clearButton.setOnClickListener(mClearClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.backButton.setOnClickListener(mBackClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.searchInput.setOnEditorActionListener(mEditorActionListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full rebind, as in the constructor. The watcher goes in after the
            // first text is set, so that initial text is not written back. A later full rebind
            // replaces the watcher the adapter installed before instead of adding a second.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputTextAttrChanged);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): query
        flag 1 (0x2L): hint
        flag 2 (0x4L): clearClickListener
        flag 3 (0x8L): backClickListener
        flag 4 (0x10L): editorActionListener
        flag 6 (0x40L): null
    flag mapping end*/
}
