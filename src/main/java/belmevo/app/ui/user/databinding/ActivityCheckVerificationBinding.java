/*
 * Exposes the four views of the mailed-code check screen as a ViewDataBinding with no variables.
 * The views are looked up once through mapBindings and the id table, then cast into public fields.
 * Every binding hook does nothing, so the screen sets texts and listeners on these fields itself.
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
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * The views of the mailed-code check (activity_check_verification); it has no variables.
 */
public class ActivityCheckVerificationBinding extends ViewDataBinding {
    /**
     * Maps each view id to the index in the bindings array that the private constructor casts
     * from.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.codeInput, 2);
        sViewsWithIds.put(R.id.resendButton, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
    }

    public final TextView message;
    public final EditText codeInput;
    public final YQCountDownTimeTextView resendButton;
    public final Button confirmButton;

    public ActivityCheckVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 5 must exceed the largest index in the table, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityCheckVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids, because this binding observes nothing.
        super(bindingComponent, root, 0);
        this.message = (TextView) bindings[1];
        this.codeInput = (EditText) bindings[2];
        this.resendButton = (YQCountDownTimeTextView) bindings[3];
        this.confirmButton = (Button) bindings[4];
        // Tags the root so that DataBindingUtil.getBinding can find this binding from the view.
        setRootTag(root);
    }

    /**
     * Uses the default binding component and inflates without a parent, so the caller must attach
     * the root itself.
     */
    public static ActivityCheckVerificationBinding inflate(LayoutInflater inflater) {
        return new ActivityCheckVerificationBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.activity_check_verification, null, false));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so setting one by id has no effect.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so a request to run pending bindings finds nothing to do.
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
