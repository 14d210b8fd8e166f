package belmevo.app.ui.user.userchangepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Response;

import belmevo.app.R;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.PasswordStrings;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.ActivityResetPasswordBinding;
import belmevo.app.ui.user.databinding.ActivityUserChangePasswordBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * Changes the account's password: the current one and the new one go to the server. Opened for a
 * reset (the address whose mailed code was checked), only the new one goes. A change closes the
 * screen, a refusal shows the server's message.
 */
public class UserChangePasswordActivity extends AppCompatActivity {
    private static final String RESET_EMAIL = "resetEmail";

    private ApiRequest<Object> request;

    /** The new-password step of a password reset, once the reset code of the address was checked. */
    public static Intent createResetIntent(Context context, String email) {
        return new Intent(context, UserChangePasswordActivity.class).putExtra(RESET_EMAIL, email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String resetEmail = getIntent().getStringExtra(RESET_EMAIL);
        final EditText oldPassword;
        final EditText newPassword;
        ToolbarBinding toolbar;
        TextView confirmButton;
        if (resetEmail == null) {
            ActivityUserChangePasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_change_password);
            oldPassword = binding.oldPassword;
            newPassword = binding.newPassword;
            toolbar = binding.toolbar;
            confirmButton = binding.confirmButton;
        } else {
            ActivityResetPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
            oldPassword = null;
            newPassword = binding.newPassword;
            toolbar = binding.toolbar;
            confirmButton = binding.confirmButton;
        }
        toolbar.setTitle(PasswordStrings.passwordLabel.getText());
        toolbar.setBackClickListener(v -> finish());
        confirmButton.setText(AppPreferences.confirmText.getText());
        confirmButton.setOnClickListener(v -> {
            if (request != null) {
                return;
            }
            AppContainer container = AppContainer.getInstance();
            ApiRequest.ResponseListener<Object> answered = response -> {
                request = null;
                if (response.getCode() == 0) {
                    ToastUtils.show(getString(R.string.user_password_changed));
                    finish();
                } else {
                    ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                }
            };
            Response.ErrorListener failed = error -> {
                request = null;
                ToastUtils.show(CommonMessages.networkError.getText());
            };
            String password = newPassword.getText().toString();
            request = resetEmail == null
                    ? container.getUserApi().changePassword(oldPassword.getText().toString(), password, answered, failed)
                    : container.getAccountService().resetPassword(resetEmail, password, answered, failed);
            container.getRequestManager().add(request);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
    }
}
