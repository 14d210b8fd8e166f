// Stand-in for the data binding runtime's TextViewBindingAdapter (androidx.databinding.adapters), whose library is
// not served; written from the app's binding classes (setText, setTextWatcher).
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;
import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
  /** Keyed-tag id holding the watcher set here; outside the app's resource package (0x7f). */
  private static final int TEXT_WATCHER_TAG = 0x7e000002;

  /** Sets the text unless it is already shown, so the cursor and the watchers are left alone. */
  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) return;
    if (text instanceof Spanned) {
      if (text.equals(oldText)) return;
    } else if (!haveContentsChanged(text, oldText)) {
      return;
    }
    view.setText(text);
  }

  /** Replaces the watcher this adapter set before with one calling the given listeners. */
  public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
      final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
    TextWatcher newValue = null;
    if (before != null || on != null || after != null || textAttrChanged != null) {
      newValue = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
          if (before != null) before.beforeTextChanged(s, start, count, afterCount);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
          if (on != null) on.onTextChanged(s, start, beforeCount, count);
          if (textAttrChanged != null) textAttrChanged.onChange();
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) after.afterTextChanged(s);
        }
      };
    }
    TextWatcher oldValue = (TextWatcher) view.getTag(TEXT_WATCHER_TAG);
    view.setTag(TEXT_WATCHER_TAG, newValue);
    if (oldValue != null) view.removeTextChangedListener(oldValue);
    if (newValue != null) view.addTextChangedListener(newValue);
  }

  private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
    if ((str1 == null) != (str2 == null)) return true;
    if (str1 == null) return false;
    int length = str1.length();
    if (length != str2.length()) return true;
    for (int i = 0; i < length; i++) {
      if (str1.charAt(i) != str2.charAt(i)) return true;
    }
    return false;
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}
