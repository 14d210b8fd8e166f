/*
 * Extends the shared toolbar binding with a close button, and keeps its own dirty flag rather than
 * the one in UserBinding. Each setter stores into a field, marks the binding dirty and requests a
 * rebind. executeBindings clears the flag and writes the title, back listener and close listener.
 * setVariable and onFieldChange both return false, so generic variables and observable fields
 * never reach this binding.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.R;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds toolbar_dhl, the partner shop's toolbar: a close button and the title.
 */
public class ToolbarDhlBinding extends ToolbarBinding {
    private final TextView closeView;
    private View.OnClickListener closeClick;
    private boolean dirty = true;

    public ToolbarDhlBinding(DataBindingComponent bindingComponent, View root) {
        // The root is cast to Toolbar, so the layout's root must be one. setRootTag ties the root
        // view to this binding object.
        super(bindingComponent, root, 0, (Toolbar) root, (TextView) root.findViewById(R.id.title));
        closeView = root.findViewById(R.id.close);
        setRootTag(root);
    }

    private void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    @Override
    public void setBackClickListener(View.OnClickListener backClickListener) {
        mBackClickListener = backClickListener;
        changed();
    }

    public void setOnCloseClick(View.OnClickListener closeClick) {
        this.closeClick = closeClick;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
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
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the writes, so a setter called during them marks the
            // binding dirty again and its value is not lost.
            dirty = false;
        }
        TextViewBindingAdapter.setText(titleView, mTitle);
        toolbar.setNavigationOnClickListener(mBackClickListener);
        closeView.setOnClickListener(closeClick);
    }
}
