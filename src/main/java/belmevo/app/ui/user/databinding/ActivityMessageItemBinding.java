/*
 * Holds one row's six values, each stored by its setter and followed by changed(); bind() then
 * applies them all together to the views found in the constructor. The unread flag only toggles
 * the badge's visibility. The three strings go to the title, date and action texts, and the two
 * listeners are attached separately to the whole row and to the action view.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds activity_message_item, one message: an unread dot, title, date, the mark read or unread
 * action, and the tap that opens it.
 */
public class ActivityMessageItemBinding extends UserBinding {
    private final View badgeView;
    private final TextView titleView;
    private final TextView dateView;
    private final TextView actionView;
    private String title;
    private String date;
    private boolean unread;
    private String actionText;
    private View.OnClickListener onClick;
    private View.OnClickListener onActionClick;

    public ActivityMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        badgeView = root.findViewById(R.id.badge);
        titleView = root.findViewById(R.id.title);
        dateView = root.findViewById(R.id.date);
        actionView = root.findViewById(R.id.action);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setDate(String date) {
        this.date = date;
        changed();
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
        changed();
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    public void setOnActionClick(View.OnClickListener onActionClick) {
        this.onActionClick = onActionClick;
        changed();
    }

    @Override
    protected void bind() {
        // The badge is shown exactly while unread is true; false, the default, hides it.
        show(badgeView, unread);
        text(titleView, title);
        text(dateView, date);
        text(actionView, actionText);
        // Rebinding with a null listener leaves the row with no click listener, so a reused row
        // does not keep the previous item's handler.
        getRoot().setOnClickListener(onClick);
        actionView.setOnClickListener(onActionClick);
    }
}
