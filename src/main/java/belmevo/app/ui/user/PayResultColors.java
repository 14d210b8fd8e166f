/*
 * Maps the names the user screens use to colour and drawable resource ids, and several names share
 * one id. toolbarColor and toolbarBackground share one, as do background and listBackground, and
 * highlightColor and highlightText. Editing a shared resource therefore changes every name that
 * points at it.
 */
package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Colour and background ids of the user screens.
 */
public final class PayResultColors {
    private PayResultColors() {
    }

    public static final int LINK = R.color.user_link;
    public static final int primaryColor = R.color.user_primary;
    public static final int toolbarColor = R.color.user_toolbar;
    public static final int toolbarBackground = R.color.user_toolbar;
    public static final int background = R.color.user_list_background;
    public static final int listBackground = R.color.user_list_background;
    /**
     * cardBackground and actionBackground are drawable ids, not colours, so they must be resolved
     * as drawables.
     */
    public static final int cardBackground = R.drawable.user_card_background;
    public static final int highlightColor = R.color.user_highlight;
    public static final int highlightText = R.color.user_highlight;
    public static final int actionBackground = R.drawable.user_action_background;
    public static final int actionTextColor = R.color.user_on_primary;
    public static final int description_text = R.color.user_text_secondary;
    public static final int planFeatureText = R.color.user_text_secondary;
}
