/*
 * Exposes the title, e-mail input and next button of the sign-up form's first step as public
 * fields, filled by mapBindings through the id table. The binding holds no variables or observed
 * fields, so every data-binding hook is a fixed no-op: setVariable refuses every id,
 * hasPendingBindings is always false and executeBindings writes nothing. Callers work on the views
 * directly.
 */
package belmevo.app.ui.user.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;

/**
 * The views of the sign-up form's first step (activity_sign_up_first); it has no variables.
 */
public class ActivitySignUpFirstBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pageTitle, 1);
        sViewsWithIds.put(R.id.emailInput, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
    }

    public final TextView pageTitle;
    public final EditText emailInput;
    public final Button nextButton;

    public ActivitySignUpFirstBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, so index 3, the highest in sViewsWithIds, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySignUpFirstBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pageTitle = (TextView) bindings[1];
        this.emailInput = (EditText) bindings[2];
        this.nextButton = (Button) bindings[3];
        // No invalidateAll call follows, because no binding pass here would have anything to
        // apply.
        setRootTag(root);
    }

    public static ActivitySignUpFirstBinding inflate(LayoutInflater inflater) {
        return new ActivitySignUpFirstBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.activity_sign_up_first, null, false));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so a forced rebind never finds work; this matches the empty
        // executeBindings.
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
