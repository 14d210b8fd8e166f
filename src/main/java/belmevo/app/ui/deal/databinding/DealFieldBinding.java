package belmevo.app.ui.deal.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;
import belmevo.app.ui.deal.BR;

/**
 * The deal lists' simple rows (text, text with click, text with button or action, divider, footer,
 * loading): each variable goes to its view. Texts go to "text" (primary) and "action"; the click
 * listener goes to the button, else the action, else the whole row; resId is a divider's height.
 */
public class DealFieldBinding extends ViewDataBinding {
    public final TextView text;
    public final TextView action;
    public final View button;

    public DealFieldBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        text = root.findViewById(R.id.text);
        action = root.findViewById(R.id.action);
        button = root.findViewById(R.id.button);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.text || variableId == BR.primaryText || variableId == BR.title || variableId == BR.content) {
            if (text == null) return false;
            text.setText((CharSequence) value);
        } else if (variableId == BR.actionText || variableId == BR.buttonText) {
            if (action == null) return false;
            action.setText((CharSequence) value);
        } else if (variableId == BR.clickListener || variableId == BR.onClick) {
            View target = button != null ? button : action != null ? action : getRoot();
            target.setOnClickListener((View.OnClickListener) value);
        } else if (variableId == BR.resId) {
            ViewGroup.LayoutParams params = getRoot().getLayoutParams();
            if (params != null) {
                params.height = (Integer) value;
                getRoot().setLayoutParams(params);
            } else {
                getRoot().setMinimumHeight((Integer) value);
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
