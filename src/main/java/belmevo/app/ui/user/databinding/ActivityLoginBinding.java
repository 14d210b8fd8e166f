/*
 * Binds the e-mail sign-in screen with dirty bits: 0x1 for the view model or any of its
 * observables, and 0x2 for the back listener. executeBindings takes and clears the bits under the
 * lock, re-registers ten observables in slots 0 to 9, and writes every value into the views. Three
 * inputs carry text back into the view model: the e-mail through the YQEditText listener, and the
 * mailed code and the picture's text through FieldWatcher. FieldWatcher is also used by the
 * password-reset binding.
 */
package belmevo.app.ui.user.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.R;
import belmevo.app.ui.base.widget.VerificationView;
import belmevo.app.ui.user.userlogin.LogInViewModel;
import belmevo.app.uikit.widget.YQEditText;

/**
 * Binds the e-mail sign-in form (activity_login) to a LogInViewModel: titles, tip and hints one way;
 * the e-mail, the mailed code and the verification picture's text both ways; the picture and its row
 * (shown while showVerificationView is set).
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Maps each view id to the index in the bindings array that the private constructor casts
     * from, indexes 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.pageTitle, 2);
        sViewsWithIds.put(R.id.heading, 3);
        sViewsWithIds.put(R.id.emailInput, 4);
        sViewsWithIds.put(R.id.codeInput, 5);
        sViewsWithIds.put(R.id.verificationRow, 6);
        sViewsWithIds.put(R.id.captchaInput, 7);
        sViewsWithIds.put(R.id.verificationView, 8);
        sViewsWithIds.put(R.id.tip, 9);
        sViewsWithIds.put(R.id.logInButton, 10);
        sViewsWithIds.put(R.id.forgetPasswordButton, 11);
    }

    private final ImageButton backButton;
    private final TextView pageTitleView;
    private final TextView headingView;
    public final YQEditText emailInput;
    private final EditText codeInput;
    private final View verificationRow;
    private final EditText captchaInput;
    public final VerificationView verificationView;
    private final TextView tipView;
    public final Button logInButton;
    public final TextView forgetPasswordButton;

    private LogInViewModel viewModel;
    private View.OnClickListener backClickListener;
    /**
     * Starts with all four low bits set, so the first pass binds both the view model and the back
     * listener.
     */
    private long mDirtyFlags = 0xFL;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, enough for the largest index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local field ids, matching the updateRegistration slots 0 to 9.
        super(bindingComponent, root, 10);
        this.backButton = (ImageButton) bindings[1];
        this.pageTitleView = (TextView) bindings[2];
        this.headingView = (TextView) bindings[3];
        this.emailInput = (YQEditText) bindings[4];
        this.codeInput = (EditText) bindings[5];
        this.verificationRow = (View) bindings[6];
        this.captchaInput = (EditText) bindings[7];
        this.verificationView = (VerificationView) bindings[8];
        this.tipView = (TextView) bindings[9];
        this.logInButton = (Button) bindings[10];
        this.forgetPasswordButton = (TextView) bindings[11];
        YQEditText.setEditTextStringListener(emailInput, new InverseBindingListener() {
            @Override
            public void onChange() {
                if (viewModel != null) {
                    viewModel.email.set(emailInput.getEditTextString());
                }
            }
        });
        // The two watchers write different fields: the mailed code goes to verifyCode, and the
        // picture's text goes to verificationCode.
        codeInput.addTextChangedListener(new FieldWatcher() {
            @Override
            ObservableField<String> field() {
                return viewModel == null ? null : viewModel.verifyCode;
            }
        });
        captchaInput.addTextChangedListener(new FieldWatcher() {
            @Override
            ObservableField<String> field() {
                return viewModel == null ? null : viewModel.verificationCode;
            }
        });
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void setViewModel(LogInViewModel viewModel) {
        this.viewModel = viewModel;
        dirty(0x1L);
    }

    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        dirty(0x2L);
    }

    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set only through the typed setters, so setting one by id does nothing and
        // returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xFL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * A change to any of the ten observables sets the whole view-model bit, so all views are
     * rewritten on the next pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together under the lock means changes that arrive during
        // binding wait for the next pass and are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogInViewModel vm = viewModel;
        // Without a view model the bit is still cleared, and the views keep their previous values.
        if ((dirtyFlags & 0x1L) != 0 && vm != null) {
            updateRegistration(0, vm.pageTitle);
            updateRegistration(1, vm.title);
            updateRegistration(2, vm.email);
            updateRegistration(3, vm.emailHint);
            updateRegistration(4, vm.verifyCode);
            updateRegistration(5, vm.verifyCodeHint);
            updateRegistration(6, vm.verificationCode);
            updateRegistration(7, vm.verificationImage);
            updateRegistration(8, vm.showVerificationView);
            updateRegistration(9, vm.tip);
            TextViewBindingAdapter.setText(pageTitleView, vm.pageTitle.get());
            TextViewBindingAdapter.setText(headingView, vm.title.get());
            emailInput.setEditTextString(vm.email.get());
            emailInput.setHint(vm.emailHint.get());
            TextViewBindingAdapter.setText(codeInput, vm.verifyCode.get());
            codeInput.setHint(vm.verifyCodeHint.get());
            TextViewBindingAdapter.setText(captchaInput, vm.verificationCode.get());
            // The picture is set through LogInViewModel.bindImage rather than written straight to
            // the view.
            LogInViewModel.bindImage(verificationView, vm.verificationImage.get());
            verificationRow.setVisibility(vm.showVerificationView.get() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(tipView, vm.tip.get());
        }
        // Handled on its own bit, so the back listener works whether it is set before or after the
        // view model.
        if ((dirtyFlags & 0x2L) != 0) {
            backButton.setOnClickListener(backClickListener);
        }
    }

    /** Copies an input's text into a view model field. */
    abstract static class FieldWatcher implements TextWatcher {
        abstract ObservableField<String> field();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // field() is called on every edit, so the target follows the current view model. A
            // null target drops the edit.
            ObservableField<String> field = field();
            if (field != null) {
                // Copies the whole text as a String after each change, not just the edited part.
                field.set(s.toString());
            }
        }
    }
}
