package belmevo.app.ui.deal;

import belmevo.app.R;

/** The deal pages' open transition: the new page fades in over the old one. */
public final class DealAnimations {
    public static final int enter = R.anim.true_fade_in;
    public static final int exit = R.anim.true_fade_out;

    private DealAnimations() {
    }
}
