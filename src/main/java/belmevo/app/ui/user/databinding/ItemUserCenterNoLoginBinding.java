/*
 * Binds the card shown to guests. The setters keep the title, the sign-in prompt, the badge flag
 * and the card's tap handler, and each then calls changed(). bind() writes both texts, passes the
 * flag for the badge to show() and sets the handler on the card root.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_user_center_no_login, the guest card: title, sign-in prompt, a badge while visible, and the
 * tap on the card.
 */
public class ItemUserCenterNoLoginBinding extends UserBinding {
    private final TextView titleView;
    private final TextView subtitleView;
    private final View badgeView;

    private String title;
    private String subtitle;
    /**
     * Starts false, so the badge flag stays off until setVisible(true) is called.
     */
    private boolean visible;
    private View.OnClickListener onClickListener;

    public ItemUserCenterNoLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title);
        subtitleView = root.findViewById(R.id.subtitle);
        badgeView = root.findViewById(R.id.badge);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(subtitleView, subtitle);
        show(badgeView, visible);
        // The handler covers the whole card, so taps on the title, the prompt or the badge reach
        // it unless a child view handles clicks itself.
        getRoot().setOnClickListener(onClickListener);
    }
}
