/*
 * Four shared KeyListener instances for text fields, each built on NumberKeyListener. All four
 * accept key presses for ASCII digits, letters of both cases and the newline, and pass inserted
 * text through InputFilter.AllCaps so it is stored in upper case. They differ only in the input
 * type they report, which the soft keyboard reads to choose its layout and flags. The instances
 * are static and hold no state of their own.
 */
package belmevo.app.ui.track.input;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;

/**
 * Key listeners that only accept ASCII letters, digits and line breaks and convert the input to upper case.
 */
public class AlphanumericKeyListeners {
    public static final KeyListener ALPHANUMERIC_TEXT = new NumberKeyListener() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // This override takes the place of NumberKeyListener's own filter. A new AllCaps
            // filter upper-cases the inserted range, so typed "ab1" is stored as "AB1". Under the
            // InputFilter contract, a null result keeps the source unchanged.
            return new InputFilter.AllCaps().filter(source, start, end, dest, dstart, dend);
        }

        @Override
        protected char[] getAcceptedChars() {
            // NumberKeyListener checks key presses against this set. Lower-case letters are listed
            // so their key presses are accepted and then upper-cased. A new array is built on
            // every call.
            return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n".toCharArray();
        }

        @Override
        public int getInputType() {
            // No input class bit is set here; the flags only ask the keyboard for all-caps entry
            // and allow several lines.
            return InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS |
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
    };


    public static final KeyListener ALPHANUMERIC_MULTILINE = new NumberKeyListener() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            return new InputFilter.AllCaps().filter(source, start, end, dest, dstart, dend);
        }

        @Override
        protected char[] getAcceptedChars() {
            return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n".toCharArray();
        }

        @Override
        public int getInputType() {
            // Reports the number class with the multi-line flag, so the keyboard is asked for
            // numeric entry; the accepted characters match the other listeners.
            return InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
    };

    public static final KeyListener ALPHANUMERIC_SIGNED = new NumberKeyListener() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            return new InputFilter.AllCaps().filter(source, start, end, dest, dstart, dend);
        }

        @Override
        protected char[] getAcceptedChars() {
            return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n".toCharArray();
        }

        @Override
        public int getInputType() {
            // All-caps text flag combined with the signed-number flag, again without an input
            // class bit.
            return InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
    };
    public static final KeyListener ALPHANUMERIC_DECIMAL = new NumberKeyListener() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            return new InputFilter.AllCaps().filter(source, start, end, dest, dstart, dend);
        }

        @Override
        protected char[] getAcceptedChars() {
            return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n".toCharArray();
        }

        @Override
        public int getInputType() {
            // Only the number class, with no flags.
            return InputType.TYPE_CLASS_NUMBER;
        }

    };


}
