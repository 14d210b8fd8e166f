/*
 * Connects the first step of changing the e-mail to a CheckModifyEmailCodeViewModel in both
 * directions. setViewModel observes seven of its fields in slots 0 to 6, and bind() copies them
 * into the toolbar title, heading, e-mail, tip, input hint, input text and button text. In the
 * other direction, the listener registered in the constructor copies each edit of the code input
 * back into viewModel.code. Until a view model is set, bind() does nothing and edits are not
 * recorded.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.ui.user.usermodifyemail.CheckModifyEmailCodeViewModel;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.widget.YQEditText;

/**
 * Binds activity_user_check_modify_email_code, the first step of changing the e-mail: the current
 * address, the tip, the code input (two-way bound to code; its count-down button sends the code) and
 * the confirm button.
 */
public class ActivityUserCheckModifyEmailCodeBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final YQEditText codeInput;
    public final TextView confirmButton;
    private final TextView headingView;
    private final TextView emailView;
    private final TextView tipView;
    private CheckModifyEmailCodeViewModel viewModel;

    public ActivityUserCheckModifyEmailCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven watch slots, matching the seven fields observed in setViewModel.
        super(bindingComponent, root, 7);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        codeInput = root.findViewById(R.id.codeInput);
        confirmButton = root.findViewById(R.id.confirmButton);
        headingView = root.findViewById(R.id.heading);
        emailView = root.findViewById(R.id.email);
        tipView = root.findViewById(R.id.tip);
        // Registered before any view model exists, so it reads the field at edit time and drops
        // edits made while the field is still null.
        YQEditText.setEditTextStringListener(codeInput, () -> {
            if (viewModel != null) {
                viewModel.code.set(codeInput.getEditTextString());
            }
        });
    }

    public void setViewModel(CheckModifyEmailCodeViewModel viewModel) {
        this.viewModel = viewModel;
        // The view model must not be null, since its fields are read here without a check.
        watch(0, viewModel.pageTitle);
        watch(1, viewModel.title);
        watch(2, viewModel.emailLabel);
        watch(3, viewModel.tip);
        watch(4, viewModel.hintText);
        watch(5, viewModel.buttonText);
        watch(6, viewModel.code);
        changed();
    }

    public void setBackClickListener(View.OnClickListener listener) {
        // Forwards to the toolbar binding, so the listener lands on the included toolbar's back
        // button.
        toolbar.setBackClickListener(listener);
    }

    @Override
    protected void bind() {
        if (viewModel == null) {
            return;
        }
        toolbar.setTitle(viewModel.pageTitle.get());
        text(headingView, viewModel.title.get());
        text(emailView, viewModel.emailLabel.get());
        text(tipView, viewModel.tip.get());
        codeInput.setHint(viewModel.hintText.get());
        // The input's text follows viewModel.code, the same field that the input's own listener
        // fills.
        codeInput.setEditTextString(viewModel.code.get());
        text(confirmButton, viewModel.buttonText.get());
    }
}
