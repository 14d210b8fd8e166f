package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Layout ids of the user screens, under the names their code uses.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int activityLogIn = R.layout.activity_login;
    public static final int forgetPasswordLayout = R.layout.activity_forget_password;
    public static final int thirdPartyLoginItem = R.layout.item_user_entrance_oauth;
}
