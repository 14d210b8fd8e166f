/*
 * Runs the forgot-password screen. It binds a ForgetPasswordViewModel to the layout and checks the
 * typed email on the device before asking the view model to send anything. A
 * REQUEST_VERIFICATION_IMAGE load runs on creation and again from the resend button. The typed
 * email and the verification area's visibility are kept across recreation through the saved-state
 * bundle. When the verification screen that the view model opens returns RESULT_OK under request
 * code 10077, this screen closes too.
 */
package belmevo.app.ui.user.userforgetpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import belmevo.app.index.resource.ErrorMessageTemplates;
import belmevo.app.kit.arch.viewmodel.ApiViewModel;
import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.databinding.ActivityForgetPasswordBinding;
import belmevo.app.uikit.utils.ToastUtils;

public class ForgetPasswordActivity extends BaseUserActivity {
    private ForgetPasswordViewModel viewModel;
    private ActivityForgetPasswordBinding binding;

    @Override
    public void finish() {
        super.finish();
        // The slide animation is set after super.finish(), so it covers every path that closes
        // this screen, including the back listener and the result callback.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10077 must match the request code that ForgetPasswordViewModel passes to
        // startActivityForResult. Only a successful result closes this screen, so backing out of
        // verification returns the user here.
        if (requestCode == 10077 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, ViewIds.forgetPasswordLayout);
        viewModel = new ForgetPasswordViewModel(this);

        // This runs after the view model constructor has filled email from settings, so saved text
        // takes its place. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            viewModel.email.set(savedInstanceState.getString("editTextString"));
            viewModel.verificationVisible.set(savedInstanceState.getBoolean("showVerificationView"));
        }

        binding.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.load(ApiViewModel.REQUEST_VERIFICATION_IMAGE);
            }
        });

        viewModel.setStep(3);
        binding.setViewModel(viewModel);

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = binding.emailInput.getEditTextString().trim();
                // The checks run in order, length first and then format. Each failure marks the
                // input and shows a coded toast instead of sending. For example, a well-formed
                // 51-character address gets -10010106, not -10010101.
                if (username.length() > 50) {
                    binding.emailInput.setVerticalSpacerErrorColor();
                    ToastUtils.show(ErrorMessageTemplates.codeTemplate.format(String.valueOf(-10010106)));
                } else if (!UserUtils.isValidEmail(username)) {
                    binding.emailInput.setVerticalSpacerErrorColor();
                    ToastUtils.show(ErrorMessageTemplates.codeTemplate.format(String.valueOf(-10010101)));
                } else {
                    // ForgetPasswordViewModel.createRequest ignores the request code, so it builds
                    // the same forgetPassword request for 0.
                    viewModel.load(0);
                }
            }
        });

        binding.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load runs once at creation, and the resend button repeats the same call.
        viewModel.load(ApiViewModel.REQUEST_VERIFICATION_IMAGE);
        binding.executePendingBindings();
    }
    @Override
    protected void onResume() {
        super.onResume();
        binding.emailInput.requestFocus();
        //跳转当前页面时光标默认置于邮箱栏后
        binding.emailInput.post(new Runnable() {
            @Override
            public void run() {
                binding.emailInput.getEditText().setSelection(binding.emailInput.getEditText().length());
            }
        });
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These key names must match the ones read in onCreate.
        outState.putString("editTextString",viewModel.email.get());
        outState.putBoolean("showVerificationView",viewModel.verificationVisible.get());
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
