package belmevo.app.uikit.binding.common;

import android.view.View;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.uikit.BR;

/**
 * The variables of the common list rows, built by row kind.
 */
public final class CommonItemData {
    private CommonItemData() {
    }

    /** A section title (item_common_list_title). */
    public static BindingPair[] title(String title) {
        return new BindingPair[]{BindingPair.of(BR.title, title)};
    }

    /** A button row (item_common_button): text, background, text colour and tap. */
    public static BindingPair[] action(String text, int backgroundRes, int textColor, View.OnClickListener onClick) {
        return new BindingPair[]{BindingPair.of(BR.text, text), BindingPair.of(BR.resId, backgroundRes),
                BindingPair.of(BR.textColor, textColor), BindingPair.of(BR.onClick, onClick)};
    }

    /** A title with a line below it (item_setting_two_line). */
    public static BindingPair[] twoLines(String title, String summary) {
        return new BindingPair[]{BindingPair.of(androidx.databinding.library.baseAdapters.BR.c, title),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.a, summary)};
    }
}
