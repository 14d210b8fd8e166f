package belmevo.app.commonbusinesslayer.tabentry;

import android.text.TextUtils;

/**
 * The remotely configured icons of the deals tab, for the light and dark themes, selected and not.
 */
public class TabIconSets {
    public String lightSelected;
    public String lightUnselected;
    public String darkSelected;
    public String darkUnselected;

    /** Usable only when all four icons are given. */
    public static boolean isUsable(TabIconSets icons) {
        return icons != null && !TextUtils.isEmpty(icons.lightSelected) && !TextUtils.isEmpty(icons.lightUnselected)
                && !TextUtils.isEmpty(icons.darkSelected) && !TextUtils.isEmpty(icons.darkUnselected);
    }

    public String lightSelectedUrl() {
        return lightSelected;
    }

    public String lightUnselectedUrl() {
        return lightUnselected;
    }

    public String darkSelectedUrl() {
        return darkSelected;
    }

    public String darkUnselectedUrl() {
        return darkUnselected;
    }
}
