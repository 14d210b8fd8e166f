/*
 * Lets the user enter a new email, have a code sent to it and confirm that code. Both the timer
 * and the confirm button first check the trimmed input on the device; the timer then sends a code
 * and starts a 60-second countdown, while the confirm button sends a code until one has gone out
 * and checks the entered code afterwards. When the view model gets certain error codes it calls
 * showMessageDialog, and the dialog's result comes back through onActivityResult, which sets
 * needVerify and may send the code again.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.ErrorMessageTemplates;
import belmevo.app.kit.user.viewmodel.BaseUserViewModel;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.databinding.ActivityCheckNewEmailBinding;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

public class CheckNewEmailActivity extends BaseUserActivity {

    private CheckNewEmailViewModel viewModel;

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ACTION_TYPE 1 sends the code again with needVerify set
        if(resultCode == Activity.RESULT_OK && data != null){

            if(data.getIntExtra("ACTION_TYPE", 0) == 1){
                viewModel.needVerify = true;
                viewModel.sendRequest(0);
            } else {
                // An OK result with any other action type, or with none (read as 0), clears the
                // flag; a cancelled result or missing data leaves it unchanged.
                viewModel.needVerify = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCheckNewEmailBinding binding = DataBindingUtil.setContentView(this, ViewIds.activityCheckNewEmail);
        viewModel = new CheckNewEmailViewModel(this);
        binding.setViewModel(viewModel);

        final YQCountDownTimeTextView timer = binding.codeInput.getYQCountDownTimeTextView();


        timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the log-in screen: the trimmed length over 50 is rejected first,
                // then the format; a 51-character address fails with -10010106's message. Each
                // failure colors the spacer, shows a toast and sends nothing.
                String inputString = binding.emailInput.getEditTextString().trim();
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

//              get code
                viewModel.sendRequest(0);
                // The countdown begins only after both checks pass, and before the server has
                // answered.
                timer.startCountDown(60000);
            }
        });
        // the send button is enabled only while an email is entered
        viewModel.newEmail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The cast holds because this callback is added only to newEmail.
                ObservableField<String> observableField = (ObservableField<String>) sender;
                timer.setEnabled(observableField.get().length() > 0);
            }
        });
        // Starts disabled because the callback fires only on a change and newEmail starts empty.
        timer.setEnabled(false);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputString = binding.emailInput.getEditTextString().trim();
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
                // canSend starts true and turns false only after a send succeeds, so the first
                // valid confirm sends a code and starts the countdown, and later ones check the
                // entered code.
                if(!viewModel.canSend.get()){
                    viewModel.sendRequest(1);
                } else {
                    viewModel.sendRequest(0);
                    timer.startCountDown(60000);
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

    public void showMessageDialog(String message){
        Bundle args = new Bundle();
        // The title, message and confirm label travel as extras; CLASS_NAME tells
        // YQFragmentActivity which class to show.
        args.putString("TITLE", AppSettings.SettingsStore.getText());
        args.putString("MESSAGE", message);
        args.putString("POSITIVE_TEXT", AppPreferences.confirmText.getText());
        Intent intent = new Intent(this, YQFragmentActivity.class);
        intent.putExtra("CLASS_NAME", ActivityLauncher.class.getName());
        intent.putExtras(args);
        // Launched for a result with request code 0, so the user's choice comes back to
        // onActivityResult above.
        startActivityForResult(intent, 0);

    }


}
