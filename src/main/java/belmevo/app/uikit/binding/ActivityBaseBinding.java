/*
 * Data binding for the base activity layouts. The binding has no variables, so the variable and
 * change methods all report nothing to bind. A static table maps four view ids to slots 1 to 4 of
 * a five-slot array filled by mapBindings. The private constructor always wraps the toolbar and
 * content stubs, and wraps the recycler and button stubs only when the inflated layout contains
 * them.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.R;

/**
 * Binds activity_base and the layouts that share its two stubs. It has no variables.
 */
public class ActivityBaseBinding extends ActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarStub, 1);
        sViewsWithIds.put(R.id.contentStub, 2);
        sViewsWithIds.put(R.id.recyclerStub, 3);
        sViewsWithIds.put(R.id.buttonStub, 4);
    }

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, new ViewStubProxy((ViewStub) bindings[1]),
                new ViewStubProxy((ViewStub) bindings[2]));
        this.toolbarStub.setContainingBinding(this);
        this.contentStub.setContainingBinding(this);
        // When a layout lacks a stub, the field stays null, so callers must null-check
        // recyclerStub and buttonStub.
        if (bindings[3] != null) {
            recyclerStub = new ViewStubProxy((ViewStub) bindings[3]);
            recyclerStub.setContainingBinding(this);
        }
        if (bindings[4] != null) {
            buttonStub = new ViewStubProxy((ViewStub) bindings[4]);
            buttonStub.setContainingBinding(this);
        }
        // Clears the root's plain tag, then registers this binding on the root so that it can be
        // found from the view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
