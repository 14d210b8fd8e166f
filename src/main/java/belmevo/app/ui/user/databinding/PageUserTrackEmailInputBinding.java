/*
 * Keeps the address input and the view model's email observable in step in both directions, and
 * enables the send button from the model's state. Typing flows through the TextWatcher into
 * viewModel.email. A change to email or pendingRequest fires onFieldChange and marks the binding
 * dirty, and the next pass runs bind(), which writes the text back only if it differs. Until
 * setViewModel is called, the watcher and the button ignore input.
 */
package belmevo.app.ui.user.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.ui.user.page.usercenter.trackemailinput.viewmodel.UserTrackEmailInputViewModel;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds page_user_track_email_input: the toolbar, the address input two-way bound to the view model's
 * email, and the send button (enabled while an address is typed and nothing is being sent).
 */
public class PageUserTrackEmailInputBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final EditText emailInput;
    public final TextView sendButton;
    private UserTrackEmailInputViewModel viewModel;

    public PageUserTrackEmailInputBinding(DataBindingComponent bindingComponent, View root) {
        // Two watch slots are used: 0 for email and 1 for pendingRequest, both registered in
        // setViewModel.
        super(bindingComponent, root, 2);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        emailInput = root.findViewById(R.id.emailInput);
        sendButton = root.findViewById(R.id.sendButton);
        // These fixed texts are set once here rather than in bind(), because they come from no
        // variable.
        toolbar.setTitle(DialogEvents.addButtonText.getText());
        emailInput.setHint(AppPreferences.emailHint.getText());
        sendButton.setText(AppPreferences.confirmText.getText());
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The equality check stops a loop. When bind() sets the text, the watcher sees the
                // model's own value and does not set it again.
                if (viewModel != null && !TextUtils.equals(viewModel.email.get(), s.toString())) {
                    viewModel.email.set(s.toString());
                }
            }
        });
        sendButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.sendCode();
            }
        });
    }

    public static PageUserTrackEmailInputBinding inflate(android.view.LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.page_user_track_email_input, null, false);
    }

    public void setViewModel(UserTrackEmailInputViewModel viewModel) {
        this.viewModel = viewModel;
        // A null view model unregisters both slots. A new model replaces the old one's
        // registrations.
        watch(0, viewModel == null ? null : viewModel.email);
        watch(1, viewModel == null ? null : viewModel.pendingRequest);
        changed();
    }

    @Override
    protected void bind() {
        String email = viewModel == null ? null : viewModel.email.get();
        // A null email is compared as an empty string, so a null email with an empty input
        // triggers no setText, and an unchanged value leaves the text and cursor untouched.
        if (!TextUtils.equals(emailInput.getText().toString(), email == null ? "" : email)) {
            emailInput.setText(email);
        }
        // The button is enabled only with a non-empty email and no pending request. With no view
        // model, email is null, isEmpty is true and the && stops before viewModel is read.
        sendButton.setEnabled(!TextUtils.isEmpty(email) && viewModel.pendingRequest.get() == null);
    }
}
