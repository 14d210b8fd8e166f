/*
 * Exposes the toolbar binding and the current-password, new-password and confirm views as public
 * fields, found once by id in the constructor. With no variables, bind() writes nothing; reading
 * both inputs and handling the confirm tap fall to whoever owns this binding.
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
 * Binds activity_user_change_password: the toolbar, the current and new password inputs and the
 * confirm button.
 */
public class ActivityUserChangePasswordBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final EditText oldPassword;
    public final EditText newPassword;
    public final TextView confirmButton;

    public ActivityUserChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The included toolbar is bound separately, so its title and back button are reached
        // through toolbar.
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        oldPassword = root.findViewById(R.id.oldPassword);
        newPassword = root.findViewById(R.id.newPassword);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    @Override
    protected void bind() {
    }
}
