package belmevo.app.ui.deal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/** The head of a result section: title, count label and the "more" link. */
public class DealSearchDataBinding extends DealFieldBinding {
    private final TextView label;
    private final TextView more;
    private String labelText = "";

    public DealSearchDataBinding(DataBindingComponent component, View root) {
        super(component, root);
        label = root.findViewById(R.id.label);
        more = root.findViewById(R.id.more);
    }

    public void setTitle(String title) {
        text.setText(title);
    }

    public void setLabel(String text) {
        labelText = text == null ? "" : text;
    }

    public void setMoreText(String text) {
        more.setText(text);
    }

    /** The count after the label; with nothing found, no "more" link. */
    public void setSize(int size) {
        label.setText(labelText + " " + size);
        more.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    public void setMoreClickListener(View.OnClickListener listener) {
        more.setOnClickListener(listener);
    }
}
