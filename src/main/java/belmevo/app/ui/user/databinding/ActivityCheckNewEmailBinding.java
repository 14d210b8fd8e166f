/*
 * Binds the new-address step of changing the e-mail to a CheckNewEmailViewModel. setViewModel
 * watches seven observables in slots 0 to 6, and any change reruns bind, which copies every value
 * into the toolbar, the heading, the tip and the two inputs. Typing flows the other way through
 * the two input listeners, which write newEmail and verifyCode. The back action goes to the nested
 * toolbar binding.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.user.usermodifyemail.CheckNewEmailViewModel;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.widget.YQEditText;

/**
 * Binds activity_check_new_email, the second step of changing the e-mail: the new address input
 * (two-way bound to newEmail), the tip, the code input (two-way bound to verifyCode; its count-down
 * button sends the code) and the confirm button.
 */
public class ActivityCheckNewEmailBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final YQEditText emailInput;
    public final YQEditText codeInput;
    public final TextView confirmButton;
    private final TextView headingView;
    private final TextView tipView;
    private CheckNewEmailViewModel viewModel;

    public ActivityCheckNewEmailBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, matching the seven watch calls in setViewModel.
        super(bindingComponent, root, 7);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        emailInput = root.findViewById(R.id.emailInput);
        codeInput = root.findViewById(R.id.codeInput);
        confirmButton = root.findViewById(R.id.confirmButton);
        headingView = root.findViewById(R.id.heading);
        tipView = root.findViewById(R.id.tip);
        // The confirm label is set once from the app's texts and is not bound to the view model.
        confirmButton.setText(AppPreferences.confirmText.getText());
        // The listeners are registered before any view model exists, so edits before setViewModel
        // are dropped.
        YQEditText.setEditTextStringListener(emailInput, () -> {
            if (viewModel != null) {
                viewModel.newEmail.set(emailInput.getEditTextString());
            }
        });
        YQEditText.setEditTextStringListener(codeInput, () -> {
            if (viewModel != null) {
                viewModel.verifyCode.set(codeInput.getEditTextString());
            }
        });
    }

    /**
     * The view model must be non-null here, because each of its fields is read directly.
     */
    public void setViewModel(CheckNewEmailViewModel viewModel) {
        this.viewModel = viewModel;
        watch(0, viewModel.pageTitle);
        watch(1, viewModel.title);
        watch(2, viewModel.emailHint);
        watch(3, viewModel.tip);
        watch(4, viewModel.hint);
        watch(5, viewModel.newEmail);
        watch(6, viewModel.verifyCode);
        changed();
    }

    public void setBackClickListener(View.OnClickListener listener) {
        toolbar.setBackClickListener(listener);
    }

    @Override
    protected void bind() {
        // bind can run before setViewModel; the views then keep their layout values.
        if (viewModel == null) {
            return;
        }
        toolbar.setTitle(viewModel.pageTitle.get());
        text(headingView, viewModel.title.get());
        emailInput.setHint(viewModel.emailHint.get());
        emailInput.setEditTextString(viewModel.newEmail.get());
        text(tipView, viewModel.tip.get());
        codeInput.setHint(viewModel.hint.get());
        codeInput.setEditTextString(viewModel.verifyCode.get());
    }
}
