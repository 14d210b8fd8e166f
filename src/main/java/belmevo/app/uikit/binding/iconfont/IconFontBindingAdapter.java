package belmevo.app.uikit.binding.iconfont;

import android.widget.TextView;

import belmevo.app.index.AppTheme;

/**
 * Shows an icon-font glyph given by its hex code point ("f00e") in the app's icon font.
 */
public class IconFontBindingAdapter {
    public static void setIconCode(TextView view, String code) {
        view.setTypeface(AppTheme.getIconTypeface());
        view.setText(code == null || code.isEmpty() ? null : new String(Character.toChars(Integer.parseInt(code, 16))));
    }
}
