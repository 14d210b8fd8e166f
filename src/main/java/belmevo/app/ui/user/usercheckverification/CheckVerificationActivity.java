package belmevo.app.ui.user.usercheckverification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import belmevo.app.R;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.databinding.ActivityCheckVerificationBinding;
import belmevo.app.ui.user.userchangepassword.UserChangePasswordActivity;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * Checks the code mailed to an address for sign-up (type 0) or password reset (type 1). The code is
 * mailed on start when sendCode is set, and again on "resend" once its countdown is over. A checked
 * code closes the screen with RESULT_OK (the e-mail and type in the result); a checked reset code
 * opens the new-password screen first.
 */
public class CheckVerificationActivity extends AppCompatActivity {
    private static final String EMAIL = "email";
    private static final String TYPE = "type";
    private static final String BACK_TO_CALLING_PAGE = "backToCallingPage";
    private static final String SEND_CODE = "sendCode";
    private static final int RESEND_WAIT_MS = 60000;

    private ActivityCheckVerificationBinding binding;
    private ApiRequest pending;

    public static Intent createIntent(Context context, String email, int type, boolean backToCallingPage, boolean sendCode) {
        return new Intent(context, CheckVerificationActivity.class).putExtra(EMAIL, email).putExtra(TYPE, type)
                .putExtra(BACK_TO_CALLING_PAGE, backToCallingPage).putExtra(SEND_CODE, sendCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final String email = getIntent().getStringExtra(EMAIL);
        final int type = getIntent().getIntExtra(TYPE, 0);
        binding.message.setText(getString(R.string.user_code_sent, email));
        binding.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(email, type);
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.codeInput.getText().toString().trim();
                if (!TextUtils.isEmpty(code) && pending == null) {
                    checkCode(email, code, type);
                }
            }
        });
        if (savedInstanceState == null && getIntent().getBooleanExtra(SEND_CODE, false)) {
            sendCode(email, type);
        } else {
            binding.resendButton.startCountDown(RESEND_WAIT_MS);
        }
    }

    private void sendCode(String email, int type) {
        binding.resendButton.startCountDown(RESEND_WAIT_MS);
        AppContainer.getInstance().getRequestManager().add(AppContainer.getInstance().getAccountService().sendVerificationCode(email, type,
                new ApiRequest.ResponseListener<Map>() {
                    @Override
                    public void onResponse(ApiResponse<Map> response) {
                        if (response.getCode() != 0) {
                            ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(CommonMessages.networkError.getText());
                    }
                }));
    }

    private void checkCode(final String email, String code, final int type) {
        pending = AppContainer.getInstance().getAccountService().checkVerificationCode(email, code, type,
                new ApiRequest.ResponseListener<Object>() {
                    @Override
                    public void onResponse(ApiResponse<Object> response) {
                        pending = null;
                        if (response.getCode() == 0) {
                            if (type == 1) {
                                startActivity(UserChangePasswordActivity.createResetIntent(CheckVerificationActivity.this, email));
                            }
                            setResult(Activity.RESULT_OK, new Intent().putExtra(EMAIL, email).putExtra(TYPE, type));
                            finish();
                        } else {
                            ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                        }
                    }
                }, networkError());
        AppContainer.getInstance().getRequestManager().add(pending);
    }

    private Response.ErrorListener networkError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pending = null;
                ToastUtils.show(CommonMessages.networkError.getText());
            }
        };
    }

    @Override
    protected void onDestroy() {
        if (pending != null) {
            pending.cancel();
        }
        super.onDestroy();
    }
}
