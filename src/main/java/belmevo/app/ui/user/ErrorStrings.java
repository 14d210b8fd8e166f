package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Drawable and string ids of the user screens: the sign-in platform icons (by platform type), the image
 * shown when the verification picture can't be loaded, and the network error text.
 */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    public static final int icon0 = R.drawable.user_ic_sign_in_platform;
    public static final int icon2 = R.drawable.user_ic_sign_in_platform;
    public static final int icon7 = R.drawable.user_ic_sign_in_platform;
    public static final int icon8 = R.drawable.user_ic_sign_in_platform;
    public static final int icon9 = R.drawable.user_ic_sign_in_platform;
    public static final int icon14 = R.drawable.user_ic_sign_in_platform;
    public static final int verifyImageError = R.drawable.user_ic_verify_error;
    public static final int NETWORK_ERROR = R.string.user_network_error;
    /** Plan card backgrounds by level: basic, premium, free. */
    public static final int levelImageRes1 = R.drawable.user_level_1;
    public static final int levelImageRes2 = R.drawable.user_level_2;
    public static final int levelImageRes3 = R.drawable.user_level_3;
    public static final int pay_option = R.drawable.user_ic_sign_in_platform;
    public static final int message = R.string.user_partner_title;
}
