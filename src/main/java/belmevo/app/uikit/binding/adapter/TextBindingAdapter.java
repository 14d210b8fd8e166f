package belmevo.app.uikit.binding.adapter;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapter of the layouts: two-way text of an input.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    /** Sets the text unless it is already shown, so the cursor stays where it is. */
    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getText(TextView view) {
        return view.getText() == null ? null : view.getText().toString();
    }
}
