/*
 * Tracks pending work in dirty bits: 0x1 for the view model or any of its observables, and 0x2 for
 * the back listener. A setter sets its bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers the eight observables in slots 0 to 7, and writes
 * every view-model value into the views. The e-mail listener and the captcha watcher carry typed
 * text back into the view model.
 */
package belmevo.app.ui.user.databinding;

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
import belmevo.app.ui.user.userforgetpassword.ForgetPasswordViewModel;
import belmevo.app.uikit.widget.YQEditText;

/**
 * Binds the password-reset form (activity_forget_password) to a ForgetPasswordViewModel: title, label,
 * hint and server error one way; the e-mail and the verification picture's text both ways; the picture
 * (tapping it asks for a new one) and its row (shown while verificationVisible is set).
 */
public class ActivityForgetPasswordBinding extends ViewDataBinding {
    /**
     * Maps each view id to the index in the bindings array that the private constructor casts
     * from, indexes 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.pageTitle, 2);
        sViewsWithIds.put(R.id.emailLabel, 3);
        sViewsWithIds.put(R.id.emailInput, 4);
        sViewsWithIds.put(R.id.verificationRow, 5);
        sViewsWithIds.put(R.id.captchaInput, 6);
        sViewsWithIds.put(R.id.resendButton, 7);
        sViewsWithIds.put(R.id.serverError, 8);
        sViewsWithIds.put(R.id.nextButton, 9);
    }

    private final ImageButton backButton;
    private final TextView pageTitleView;
    private final TextView emailLabelView;
    public final YQEditText emailInput;
    private final View verificationRow;
    private final EditText captchaInput;
    public final VerificationView resendButton;
    private final TextView serverErrorView;
    public final Button nextButton;

    private ForgetPasswordViewModel viewModel;
    private View.OnClickListener backListener;
    /**
     * Starts with all four low bits set, which covers both 0x1 and 0x2, so the first pass binds
     * the view model and the back listener.
     */
    private long mDirtyFlags = 0xFL;

    public ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, enough for the largest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field ids, matching the updateRegistration slots 0 to 7 in executeBindings.
        super(bindingComponent, root, 8);
        this.backButton = (ImageButton) bindings[1];
        this.pageTitleView = (TextView) bindings[2];
        this.emailLabelView = (TextView) bindings[3];
        this.emailInput = (YQEditText) bindings[4];
        this.verificationRow = (View) bindings[5];
        this.captchaInput = (EditText) bindings[6];
        this.resendButton = (VerificationView) bindings[7];
        this.serverErrorView = (TextView) bindings[8];
        this.nextButton = (Button) bindings[9];
        YQEditText.setEditTextStringListener(emailInput, new InverseBindingListener() {
            @Override
            public void onChange() {
                if (viewModel != null) {
                    viewModel.email.set(emailInput.getEditTextString());
                }
            }
        });
        // Uses the login binding's FieldWatcher. field() is resolved on each edit, so the watcher
        // follows the current view model and ignores edits while there is none.
        captchaInput.addTextChangedListener(new ActivityLoginBinding.FieldWatcher() {
            @Override
            ObservableField<String> field() {
                return viewModel == null ? null : viewModel.verificationCode;
            }
        });
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass once the views are in place.
        invalidateAll();
    }

    public void setViewModel(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        dirty(0x1L);
    }

    public void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
        dirty(0x2L);
    }

    /**
     * The bit is merged under the lock, and the rebind is requested after the lock is released.
     */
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
     * A change to any registered observable sets the whole view-model bit, so one field change
     * rewrites all eight views. Returning true asks for a rebind.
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
        // Taking and clearing the bits together under the lock means a change that arrives during
        // binding sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordViewModel vm = viewModel;
        // Without a view model the 0x1 bit is still cleared, and the views keep their previous
        // values.
        if ((dirtyFlags & 0x1L) != 0 && vm != null) {
            // Slot numbers must stay distinct and below the eight declared in the constructor.
            updateRegistration(0, vm.title);
            updateRegistration(1, vm.emailLabel);
            updateRegistration(2, vm.email);
            updateRegistration(3, vm.hint);
            updateRegistration(4, vm.verificationCode);
            updateRegistration(5, vm.verificationImage);
            updateRegistration(6, vm.verificationVisible);
            updateRegistration(7, vm.serverError);
            TextViewBindingAdapter.setText(pageTitleView, vm.title.get());
            TextViewBindingAdapter.setText(emailLabelView, vm.emailLabel.get());
            emailInput.setEditTextString(vm.email.get());
            emailInput.setHint(vm.hint.get());
            TextViewBindingAdapter.setText(captchaInput, vm.verificationCode.get());
            resendButton.setImageDrawable(vm.verificationImage.get());
            verificationRow.setVisibility(vm.verificationVisible.get() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(serverErrorView, vm.serverError.get());
        }
        // The back listener is applied on its own bit, so it works whether it is set before or
        // after the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            backButton.setOnClickListener(backListener);
        }
    }
}
