/*
 * Inflates appbar_page by hand and binds the toolbar view inside it. The page binding has no
 * variables, so its rebind hooks do nothing and only the toolbar binding updates views.
 */
package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;

/**
 * Binds appbar_page: a toolbar (appBarLayout) over a fragment container (id container).
 */
public class AppbarPageBinding extends ViewDataBinding {
    public final ToolbarBinding appBarLayout;

    private AppbarPageBinding(View root) {
        super(null, root, 0);
        // The toolbar is not made a contained binding, so it schedules its own rebinds apart from
        // this one.
        appBarLayout = DataBindingUtil.bind(root.findViewById(R.id.appBarLayout));
        setRootTag(root);
    }

    public static AppbarPageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams until it is added to a view group.
        return new AppbarPageBinding(inflater.inflate(R.layout.appbar_page, null, false));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
