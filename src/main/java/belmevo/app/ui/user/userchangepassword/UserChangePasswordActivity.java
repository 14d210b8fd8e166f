package belmevo.app.ui.user.userchangepassword;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.PasswordStrings;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.ActivityUserChangePasswordBinding;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * Changes the account's password: the current one and the new one go to the server; a change closes
 * the screen, a refusal shows the server's message.
 */
public class UserChangePasswordActivity extends AppCompatActivity {
    private ApiRequest<Object> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityUserChangePasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_change_password);
        binding.toolbar.setTitle(PasswordStrings.passwordLabel.getText());
        binding.toolbar.setBackClickListener(v -> finish());
        binding.confirmButton.setText(AppPreferences.confirmText.getText());
        binding.confirmButton.setOnClickListener(v -> {
            if (request != null) {
                return;
            }
            AppContainer container = AppContainer.getInstance();
            request = container.getUserApi().changePassword(binding.oldPassword.getText().toString(),
                    binding.newPassword.getText().toString(), response -> {
                        request = null;
                        if (response.getCode() == 0) {
                            ToastUtils.show(getString(R.string.user_password_changed));
                            finish();
                        } else {
                            ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                        }
                    }, error -> {
                        request = null;
                        ToastUtils.show(CommonMessages.networkError.getText());
                    });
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
