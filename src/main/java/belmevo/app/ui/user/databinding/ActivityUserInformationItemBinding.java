/*
 * Shows one UserInformationItem row. setItem stores it, observes label, value and unreadVisible in
 * slots 0 to 2 and calls changed(), and bind() writes the two texts and the badge. The row's click
 * listener, set once in the constructor, forwards the current item's type to its view model's
 * onItemClicked.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.ui.user.userinformation.UserInformationItem;

/**
 * Binds activity_user_information_item, one account row: label, value and an unread dot; a tap opens
 * the row's page.
 */
public class ActivityUserInformationItemBinding extends UserBinding {
    private final TextView labelView;
    private final TextView valueView;
    private final View badgeView;
    private UserInformationItem item;

    public ActivityUserInformationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        labelView = root.findViewById(R.id.label);
        valueView = root.findViewById(R.id.value);
        badgeView = root.findViewById(R.id.badge);
        root.setOnClickListener(v -> {
            // A tap with no item set does nothing.
            if (item != null) {
                item.viewModel.onItemClicked(item.itemType);
            }
        });
    }

    public static ActivityUserInformationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_information_item, parent, attach);
    }

    public void setItem(UserInformationItem item) {
        this.item = item;
        watch(0, item == null ? null : item.label);
        watch(1, item == null ? null : item.value);
        watch(2, item == null ? null : item.unreadVisible);
        changed();
    }

    @Override
    protected void bind() {
        // A null item clears both texts and hides the badge instead of leaving the previous row's
        // content.
        text(labelView, item == null ? null : item.label.get());
        text(valueView, item == null ? null : item.value.get());
        // Boolean.TRUE.equals treats a null flag like false instead of failing, so the badge shows
        // only for true.
        show(badgeView, item != null && Boolean.TRUE.equals(item.unreadVisible.get()));
    }
}
