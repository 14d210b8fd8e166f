/*
 * Runs the email log-in screen: onCreate builds the bound layout and a LogInViewModel, restores
 * the typed email and the verification view's visibility after a re-creation, and wires the
 * buttons. The log-in button checks the email on the device and asks the view model for request
 * code 0 only when both checks pass, while the verification view and onCreate itself send request
 * code 10086. onSaveInstanceState writes the same two keys that onCreate reads back.
 */
package belmevo.app.ui.user.userlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import belmevo.app.index.resource.ErrorMessageTemplates;
import belmevo.app.kit.user.viewmodel.BaseUserViewModel;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.databinding.ActivityLoginBinding;
import belmevo.app.ui.user.userforgetpassword.ForgetPasswordActivity;
import belmevo.app.uikit.utils.ToastUtils;

public class LogInActivity extends BaseUserActivity {

    private ActivityLoginBinding binding;
    private LogInViewModel viewModel;

    @Override
    public BaseUserViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that closing this screen, including through the back
        // listener, uses the platform slide-in-left and slide-out-right animations.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, ViewIds.activityLogIn);
        viewModel = new LogInViewModel(this);

        // Runs after the view model is built, so the saved values replace the last email that its
        // constructor loaded from settings.
        if (savedInstanceState != null) {
            viewModel.email.set(savedInstanceState.getString("email"));
            viewModel.showVerificationView.set(savedInstanceState.getBoolean("showVerificationView"));
        }


        // Tapping the verification view sends request code 10086 again, the same code onCreate
        // sends below.
        binding.verificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewModel.sendRequest(10086);

            }
        });

        viewModel.setVerificationType(1);


        binding.setViewModel(viewModel);


        binding.logInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed before both checks, so surrounding spaces neither count toward the
                // 50-character limit nor reach isValidEmail.
                String inputString = binding.emailInput.getEditTextString().trim();
                // The length check comes first: a 51-character string is rejected here with the
                // message for -10010106 even if it is well formed. Each failed check colors the
                // input's spacer, shows a toast and returns without sending anything.
                if(inputString.length()  > 50){
                    binding.emailInput.setVerticalSpacerErrorColor();
                    ToastUtils.show(ErrorMessageTemplates.codes.getMessage(String.valueOf(-10010106)));
                    return ;
                }
                if(!UserUtils.isValidEmail(inputString)){
                    binding.emailInput.setVerticalSpacerErrorColor();
                    ToastUtils.show(ErrorMessageTemplates.codes.getMessage(String.valueOf(-10010101)));
                    return ;
                }
                viewModel.sendRequest(0);
            }
        });


        // forget password
        binding.forgetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(LogInActivity.this, ForgetPasswordActivity.class));
                overridePendingTransition(UserAnimRes.forwardEnter, UserAnimRes.forwardExit);

            }
        });

        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sent on every creation, including a re-creation after the activity was destroyed.
        viewModel.sendRequest(10086);

        // Applies the pending bindings now instead of at the next frame, so the views hold the
        // view model's values when onCreate returns.
        binding.executePendingBindings();

    }

    @Override
    protected void onResume() {
        super.onResume();

        binding.emailInput.requestFocus();
        // Run through post instead of directly; it puts the cursor after the last character of
        // whatever email the field holds.
        binding.emailInput.post(new Runnable() {
            @Override
            public void run() {
                binding.emailInput.getEditText().setSelection(binding.emailInput.getEditText().length());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must stay equal to the ones read in onCreate, or the values are lost on
        // re-creation.
        outState.putString("email", viewModel.email.get());
        outState.putBoolean("showVerificationView", viewModel.showVerificationView.get());
    }



}
