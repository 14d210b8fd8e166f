/*
 * Gives callers direct access to the toolbar binding, the new-password input and the confirm
 * button, all found once in the constructor. There is no variable, so bind() has nothing to write,
 * and reading the input and handling the confirm tap are left to whoever uses this binding.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds activity_reset_password, the new-password step of a password reset.
 */
public class ActivityResetPasswordBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final EditText newPassword;
    public final TextView confirmButton;

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        newPassword = root.findViewById(R.id.newPassword);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    @Override
    protected void bind() {
    }
}
