package belmevo.app.ui.user.login.handler;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import belmevo.app.ui.user.userentrance.UserEntranceActivity;

/**
 * What happens once the user has signed in (request 10001, the sign-in): the sign-in screens close,
 * back to the page that asked for the sign-in. The sign-in entrance under them is brought to the top
 * again, sees the account and closes itself with RESULT_OK.
 */
public class PostLoginHandler {
    public static final int REQUEST_LOGIN = 10001;

    private final Activity activity;
    private final Fragment fragment;

    public PostLoginHandler(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void handle(int requestCode, Intent data) {
        if (requestCode != REQUEST_LOGIN) {
            return;
        }
        Activity host = fragment != null ? fragment.requireActivity() : activity;
        host.startActivity(new Intent(host, UserEntranceActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        host.finish();
    }
}
