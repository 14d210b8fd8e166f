/*
 * Asks for a verification code sent to the account's current email and checks it before the new
 * email can be entered. Request code 0 sends the code, and the activity starts a 60-second
 * countdown on the timer; request code 1 checks the entered code, and the view model opens the
 * next screen on success.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import belmevo.app.kit.user.viewmodel.BaseUserViewModel;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.databinding.ActivityUserCheckModifyEmailCodeBinding;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

public class CheckModifyEmailCodeActivity extends BaseUserActivity {

    /**
     * Public, unlike the binding, so code outside this activity can reach the view model.
     */
    public CheckModifyEmailCodeViewModel viewModel;
    private ActivityUserCheckModifyEmailCodeBinding binding;

    @Override
    public BaseUserViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ViewIds.activityCheckModifyEmailCode);
        viewModel = new CheckModifyEmailCodeViewModel(CheckModifyEmailCodeActivity.this);
        binding.setViewModel(viewModel);

        final YQCountDownTimeTextView timer = binding.codeInput.getYQCountDownTimeTextView();
        //get verify code
        timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewModel.sendRequest(0);
                // 60000 ms is 60 seconds; the countdown starts on the tap, before the send request
                // has answered.
                timer.startCountDown(60000);

            }
        });

        //confirm button
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // canResend starts true and the view model sets it false only after a send
                // succeeds, so confirm sends a code until one has gone out and checks the entered
                // code afterwards.
                if(viewModel.canResend.get()){
                    viewModel.sendRequest(0);
                    timer.startCountDown(60000);

                } else {
                    viewModel.sendRequest(1);
                }


            }
        });

        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



}
