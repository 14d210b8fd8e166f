/*
 * Holds the header's title text and two resource ids, and pushes all three into the views when a
 * setter marks the binding dirty and the next rebind pass runs bind().
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_user_member_top, the membership page's header: level name, avatar and level background.
 */
public class ItemUserMemberTopBinding extends UserBinding {
    private final TextView titleView;
    private final ImageView avatarView;
    private String title;
    /**
     * Drawable resource id for the root's background. It is 0 until set, and
     * setBackgroundResource(0) leaves the root with no background.
     */
    private int backgroundRes;
    private int avatar;

    public ItemUserMemberTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title);
        avatarView = root.findViewById(R.id.avatar);
    }

    /**
     * Each setter only stores its value and calls changed(). The views are touched later, in
     * bind(), so several setters called in a row cost one pass.
     */
    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        changed();
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        getRoot().setBackgroundResource(backgroundRes);
        avatarView.setImageResource(avatar);
    }
}
