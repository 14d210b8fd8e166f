/*
 * Binds a page whose root holds an included web view group and a stub for the bottom bar, and
 * forwards state into the include. errorText is stored, flagged and pushed into the group on the
 * next executeBindings. The retry text is stored and flagged. Every other variable id goes
 * straight to the group's setVariable. invalidateAll and hasPendingBindings cover both this
 * binding and the group, and each executeBindings call also runs the group's own pending bindings
 * after its own step.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.R;

/**
 * Binds page_base_partner: the included web view group (its error text) and the bottom bar stub.
 */
public class PageBasePartnerBinding extends ContentBinding {
    /**
     * Three binding slots: 0 is the root, 1 the included group's binding, 2 the bottom stub.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits inside the view in slot 0, and its binding, inflated from
        // view_common_webview_group, lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_common_webview_group"}, new int[]{1},
                new int[]{R.layout.view_common_webview_group});
        sViewsWithIds.put(R.id.bottomView, 2);
    }

    public PageBasePartnerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the three slots; the private
        // constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PageBasePartnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewCommonWebviewGroupBinding) bindings[1],
                new ViewStubProxy((ViewStub) bindings[2]));
        // Tells the stub proxy its owner, so a layout it inflates later is bound with this
        // binding's component.
        this.bottomView.setContainingBinding(this);
        // Makes the group a child of this binding, so the group's rebind requests are routed
        // through this one.
        setContainedBinding(this.webViewGroup);
        // Clears the layout tag that mapBindings read, then tags the root with this binding so it
        // can be found from the view.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 means everything and absorbs the pending
            // errorText and retry flags; 0x4 also passes the 0x5 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        this.webViewGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no work pending, the group's pending work still has to be
        // reported.
        return this.webViewGroup.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.errorText == variableId) {
            setErrorText((String) variable);
        } else if (BR.buttonText == variableId) {
            setErrorBtRetryText((String) variable);
        } else {
            // loading, errorVisible and onRetryClick belong to the web view group.
            return this.webViewGroup.setVariable(variableId, variable);
        }
        // Only the two ids handled above reach this line; for every other id the group's answer is
        // returned.
        return true;
    }

    @Override
    public void setErrorText(String errorText) {
        // The value is stored before the flag is raised, so the bind pass that sees the flag also
        // sees the value.
        this.mErrorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorText);
        // Calls the library's requestRebind, which schedules executeBindings instead of running it
        // now.
        super.requestRebind();
    }

    @Override
    public void setErrorBtRetryText(String errorBtRetryText) {
        this.mErrorBtRetryText = errorBtRetryText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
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
            // Flags are read and cleared under the lock, so a setter called during this pass
            // raises flags for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // 0x5 means errorText or a full invalidate. After setErrorText the flags are 0x1, and 0x1
        // & 0x5 = 1, so the text is pushed. A retry-text change alone gives 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {
            this.webViewGroup.setErrorText(mErrorText);
        }
        // Runs after the push above, so the new error text reaches the group's views in this same
        // pass.
        executeBindingsOn(this.webViewGroup);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorText
        flag 1 (0x2L): errorBtRetryText (the web view group shows a tap-to-retry text, no button)
        flag 2 (0x4L): null
    flag mapping end*/
}
