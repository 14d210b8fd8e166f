/*
 * Binds a hot search tag whose root view is itself the TextView; text, click and background all go
 * to that one view.
 */
package belmevo.app.ui.deal.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** One hot search tag: its keyword over a color or image background. */
public class HotSearchItemBinding extends DealFieldBinding {
    public final TextView textView;

    public HotSearchItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The cast requires the layout root to be a TextView; any other root throws
        // ClassCastException.
        textView = (TextView) root;
    }

    public void setValue(String keyword) {
        textView.setText(keyword);
    }

    public void setOnClick(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }

    public void setBackgroundDrawable(Drawable background) {
        textView.setBackground(background);
    }
}
