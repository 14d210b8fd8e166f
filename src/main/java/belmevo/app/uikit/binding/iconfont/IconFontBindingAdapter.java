package belmevo.app.uikit.binding.iconfont;

import android.widget.TextView;

/**
 * Shows an icon-font glyph given by its hex code point ("f00e").
 */
public class IconFontBindingAdapter {
    public static void setIconCode(TextView view, String code) {
        view.setText(code == null || code.isEmpty() ? null : new String(Character.toChars(Integer.parseInt(code, 16))));
    }
}
