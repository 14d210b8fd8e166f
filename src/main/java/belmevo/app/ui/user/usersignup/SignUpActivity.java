package belmevo.app.ui.user.usersignup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.index.resource.ErrorMessageTemplates;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.databinding.ActivitySignUpFirstBinding;
import belmevo.app.ui.user.login.handler.PostLoginHandler;
import belmevo.app.ui.user.usercheckverification.CheckVerificationActivity;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * Sign-up: an e-mail address, then the code mailed to it (CheckVerificationActivity, which creates the
 * account and signs it in). Afterwards the user goes back to the page that asked for the sign-in when
 * backToCallingPage is set; otherwise this screen just closes with RESULT_OK.
 */
public class SignUpActivity extends AppCompatActivity {
    private static final String BACK_TO_CALLING_PAGE = "backToCallingPage";
    private static final int REQUEST_CHECK_CODE = 10078;

    public static Intent createIntent(Context context, boolean backToCallingPage) {
        return new Intent(context, SignUpActivity.class).putExtra(BACK_TO_CALLING_PAGE, backToCallingPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivitySignUpFirstBinding binding = ActivitySignUpFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pageTitle.setText(NavLabels.signUp.get());
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.emailInput.getText().toString().trim();
                if (email.length() > 50) {
                    ToastUtils.show(ErrorMessageTemplates.codes.getMessage(String.valueOf(-10010106)));
                } else if (!UserUtils.isValidEmail(email)) {
                    ToastUtils.show(ErrorMessageTemplates.codes.getMessage(String.valueOf(-10010101)));
                } else {
                    startActivityForResult(CheckVerificationActivity.createIntent(SignUpActivity.this, email, 0,
                            getIntent().getBooleanExtra(BACK_TO_CALLING_PAGE, false), true), REQUEST_CHECK_CODE);
                    overridePendingTransition(UserAnimRes.forwardEnter, UserAnimRes.forwardExit);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_CODE && resultCode == Activity.RESULT_OK) {
            if (getIntent().getBooleanExtra(BACK_TO_CALLING_PAGE, false)) {
                new PostLoginHandler(this, null).handle(PostLoginHandler.REQUEST_LOGIN, null);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
