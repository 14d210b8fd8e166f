package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The plumbing the user screens' bindings share: setting a variable, or a change in an observable the
 * binding watches, marks the binding dirty, and the next pass binds all its views again.
 */
public abstract class UserBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected UserBinding(DataBindingComponent bindingComponent, View root, int watchedFields) {
        super(bindingComponent, root, watchedFields);
        setRootTag(root);
    }

    /** Marks the binding dirty after a variable changed. */
    protected final void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    /** Watches an observable in slot {@code slot} (replacing the one watched there before). */
    protected final void watch(int slot, Observable observable) {
        updateRegistration(slot, observable);
    }

    protected abstract void bind();

    protected static void text(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    protected static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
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
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }
}
