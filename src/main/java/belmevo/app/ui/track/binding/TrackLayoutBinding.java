package belmevo.app.ui.track.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Base of this module's layout bindings: a setter keeps its value and marks the binding for a rebind, and
 * executeBindings hands every value to its view (setting a view to the value it shows changes nothing). Views are
 * found by id; included layouts are bound as their own bindings; stubs get a proxy.
 */
public abstract class TrackLayoutBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected TrackLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    protected final void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    /** Applies every variable to its view. */
    protected abstract void bind();

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T view(int id) {
        return (T) getRoot().findViewById(id);
    }

    protected final <T extends ViewDataBinding> T include(int id) {
        View view = getRoot().findViewById(id);
        T binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : DataBindingUtil.<T>bind(view);
    }

    protected final ViewStubProxy stub(int id) {
        ViewStubProxy proxy = new ViewStubProxy((ViewStub) getRoot().findViewById(id));
        proxy.setContainingBinding(this);
        return proxy;
    }

    protected static void text(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** The text, with the view gone while it is empty. */
    protected static void textOrGone(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected static void visible(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }

    /** Two-way text: the view shows the field and every edit is written back to it (see TextFieldLink). */
    protected final void twoWay(TextView view, ObservableField<String> field) {
        TextFieldLink.link(view, field);
    }
}
