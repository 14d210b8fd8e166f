/*
 * Binds a deal listing card; each setter writes one view. The title goes to the inherited text
 * view, and the whole card takes item clicks.
 */
package belmevo.app.ui.deal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/** A deal listing card: title, merchant, the coupon code with its label, and a menu button. */
public class DealItemBinding extends DealFieldBinding {
    private final TextView subtitle;
    private final TextView code;
    private final TextView codeLabel;
    private final View more;

    public DealItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        subtitle = root.findViewById(R.id.subtitle);
        code = root.findViewById(R.id.code);
        codeLabel = root.findViewById(R.id.label);
        more = root.findViewById(R.id.more);
    }

    public void setTitle(String title) {
        text.setText(title);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    /**
     * setCountry fills the view found as R.id.code, and setCountryLabel fills the one found as
     * R.id.label.
     */
    public void setCountry(String value) {
        code.setText(value);
    }

    public void setCountryLabel(String label) {
        codeLabel.setText(label);
    }

    /**
     * Only the menu view gets this listener; it is separate from setOnItemClick, which goes on the
     * root.
     */
    public void setOnMoreClick(View.OnClickListener listener) {
        more.setOnClickListener(listener);
    }

    public void setOnItemClick(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
    }
}
