package belmevo.app.ui.user.page.usercenter.trackemailinput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import belmevo.app.core.base.navigation.ActivityNavigator;
import belmevo.app.ui.user.databinding.PageUserTrackEmailInputBinding;
import belmevo.app.ui.user.page.usercenter.trackemailinput.viewmodel.UserTrackEmailInputViewModel;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.activityandfragment.dialog.progress.ActivityResultHandler;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * Adds a tracking e-mail: the address goes to the server (with a progress dialog, 20003 when cancelled);
 * the server may first ask to confirm (10005); then the code mailed to the address is checked on the
 * verify page (20001), after which this screen closes with RESULT_OK.
 */
public class UserTrackEmailInputActivity extends MVVMActivity<UserTrackEmailInputViewModel> {
    @Override
    protected UserTrackEmailInputViewModel createViewModel() {
        return new UserTrackEmailInputViewModel();
    }

    @Override
    protected View createContentView(UserTrackEmailInputViewModel viewModel) {
        PageUserTrackEmailInputBinding binding = PageUserTrackEmailInputBinding.inflate(getLayoutInflater());
        binding.setViewModel(viewModel);
        binding.toolbar.setBackClickListener(v -> finish());
        new ActivityResultHandler(this, 20003, true, viewModel.pendingRequest);
        new ActivityNavigator(this, viewModel.navigationEvent) {
            @Override
            protected boolean handle(FragmentNavigator navigator, NavigationEvent2 event) {
                AppCompatActivity activity = navigator.activity;
                switch (event.code) {
                    case 20001:
                        activity.startActivityForResult(new Intent(activity, UserTrackEmailVerifyActivity.class)
                                .putExtra(UserTrackEmailVerifyActivity.EMAIL, (String) event.data), 20001);
                        return true;
                    case 20002:
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        return true;
                    case 10005: {
                        Map<?, ?> params = (Map<?, ?>) event.data;
                        Bundle args = ActivityLauncher.createArguments((String) params.get("TITLE"), (String) params.get("MESSAGE"),
                                (String) params.get("POSITIVE_TEXT"), (String) params.get("NEGATIVE_TEXT"), true);
                        args.putBundle("CONTEXT", (Bundle) params.get("CONTEXT"));
                        navigator.startFragmentForResult(ActivityLauncher.class, args, 10005);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        };
        return binding.getRoot();
    }
}
