package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Screen transitions of the user screens: opening a screen slides it in from the right (open, forward
 * and enter are that one pair); closing the sign-in entrance slides it out to the bottom.
 */
public final class UserAnimRes {
    private UserAnimRes() {
    }

    public static final int openEnter = R.anim.user_slide_in_right;
    public static final int openExit = R.anim.user_slide_out_left;
    public static final int forwardEnter = openEnter;
    public static final int forwardExit = openExit;
    public static final int enterAnim = openEnter;
    public static final int exitAnim = openExit;
    public static final int closeEnter = R.anim.true_fade_in;
    public static final int closeExit = R.anim.slide_out_bottom;
    public static final int ENTER = openEnter;
    public static final int EXIT = openExit;
    public static final int enter = openEnter;
    public static final int exit = openExit;
    /** Closing the payment screen slides it back out to the right. */
    public static final int finishEnter = R.anim.user_slide_in_left;
    public static final int finishExit = R.anim.user_slide_out_right;
    /** Opening the sign-in entrance slides it up from the bottom. */
    public static final int loginEnterAnim = R.anim.slide_in_bottom;
    public static final int loginExitAnim = R.anim.true_fade_out;
}
