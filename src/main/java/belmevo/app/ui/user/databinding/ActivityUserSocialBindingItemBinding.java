/*
 * Shows one sign-in service row. The setters store its name, its linked-state text and the tap
 * handler, and each then calls changed(); bind() copies the two strings into the label and state
 * views and puts the handler on the row root.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds activity_user_social_binding_item, one sign-in service: its name, whether it is linked, and
 * the tap (link or unlink).
 */
public class ActivityUserSocialBindingItemBinding extends UserBinding {
    private final TextView labelView;
    private final TextView stateView;
    private String label;
    private String state;
    private View.OnClickListener onClick;

    public ActivityUserSocialBindingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        labelView = root.findViewById(R.id.label);
        stateView = root.findViewById(R.id.state);
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    public void setState(String state) {
        this.state = state;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    protected void bind() {
        text(labelView, label);
        text(stateView, state);
        // The listener goes on the root, so a tap anywhere in the row reaches it. A null handler
        // replaces any handler set by an earlier bind.
        getRoot().setOnClickListener(onClick);
    }
}
