/*
 * Strips refused characters out of each edit before it reaches the text.
 */
package belmevo.app.uikit.widget.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that drops every typed or pasted character isAllowed refuses.
 */
public abstract class CharInputFilter implements InputFilter {
    public abstract boolean isAllowed(char c);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isAllowed(c)) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // Null accepts the edit unchanged, spans included. The rebuilt text is plain, so a
        // filtered paste loses its spans. Typing "a1" with digits refused yields "a".
        return changed ? kept : null;
    }
}
