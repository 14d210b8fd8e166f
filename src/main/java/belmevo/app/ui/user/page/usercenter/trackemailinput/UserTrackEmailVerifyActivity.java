package belmevo.app.ui.user.page.usercenter.trackemailinput;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.domain.user.service.model.EmailList;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.R;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.PageUserTrackEmailVerifyBinding;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * Checks the code mailed to a newly added tracking e-mail (extra EMAIL); a checked address closes the
 * page with RESULT_OK.
 */
public class UserTrackEmailVerifyActivity extends AppCompatActivity {
    public static final String EMAIL = "email";

    private ApiRequest<EmailList> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String email = getIntent().getStringExtra(EMAIL);
        final PageUserTrackEmailVerifyBinding binding = DataBindingUtil.setContentView(this, R.layout.page_user_track_email_verify);
        binding.toolbar.setTitle(AppPreferences.verifyCodeHint.getText());
        binding.toolbar.setBackClickListener(v -> finish());
        binding.setTip(LocaleStrings.codeSentTemplate.getText().replace("{0}", String.valueOf(email)));
        binding.codeInput.setHint(AppPreferences.verifyCodeHint.getText());
        binding.confirmButton.setText(AppPreferences.confirmText.getText());
        binding.confirmButton.setOnClickListener(v -> {
            String code = binding.codeInput.getText().toString().trim();
            if (request != null || TextUtils.isEmpty(code)) {
                return;
            }
            AppContainer container = AppContainer.getInstance();
            request = container.getUserRepository().verifyTrackEmail(email, code, response -> {
                request = null;
                if (response.getCode() == 0) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                }
            }, error -> {
                request = null;
                ToastUtils.show(CommonMessages.networkError.getText());
            });
            container.getRequestQueue().add(request);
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
