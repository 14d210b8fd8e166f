/*
 * Binds the redirect dialog. The code line hides itself when empty, and setError switches the
 * message between the highlight color and the code line's current color.
 */
package belmevo.app.ui.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.ui.deal.DealResources;
import belmevo.app.uikit.utils.ViewUtils;

/** The deal redirect dialog: the coupon code, if any, and a message (in the error color on failure). */
public class DealBinding extends DealFieldBinding {
    private final TextView code;

    public DealBinding(DataBindingComponent component, View root) {
        super(component, root);
        code = root.findViewById(R.id.code);
    }

    public static DealBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.deal_go_to_link, null, false);
    }

    public void setCodeText(CharSequence text) {
        code.setText(text);
        // Null or empty text collapses the code line with GONE, so it takes no space.
        code.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setError(boolean error) {
        // The non-error color is copied from the code view, so it follows whatever color that view
        // shows at the moment of the call.
        text.setTextColor(error ? ViewUtils.getColor(getRoot().getContext(), DealResources.codeHighlight)
                : code.getCurrentTextColor());
    }

    public void setMessage(String message) {
        text.setText(message);
    }
}
