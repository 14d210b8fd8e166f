/*
 * Binds the signed-in account card. The setters keep five texts, a visibility flag and two
 * handlers, and each then calls changed(). bind() writes the texts to their views, passes the flag
 * for the membership block to show(), attaches the account handler to the title and attaches the
 * manage handler to the action text. This binding sets no handler on the card root, so taps
 * elsewhere on the card reach neither handler.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_user_center_login, the account card: the account title (tap: the account), and the
 * membership block (product, two plan lines and the manage or upgrade action) shown while visible.
 */
public class ItemUserCenterLoginBinding extends UserBinding {
    private final TextView titleView;
    /**
     * The container for the subtitle, both plan lines and the action, so one flag governs all of
     * them together.
     */
    private final View memberBlock;
    private final TextView subtitleView;
    private final TextView firstLineView;
    private final TextView secondLineView;
    private final TextView actionView;

    private String title;
    private String subtitle;
    private String firstLine;
    private String secondLine;
    private String actionText;
    /**
     * Stays false until setVisible is called.
     */
    private boolean visible;
    private View.OnClickListener onAccountClick;
    private View.OnClickListener onManageClick;

    public ItemUserCenterLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title);
        memberBlock = root.findViewById(R.id.memberBlock);
        subtitleView = root.findViewById(R.id.subtitle);
        firstLineView = root.findViewById(R.id.firstLine);
        secondLineView = root.findViewById(R.id.secondLine);
        actionView = root.findViewById(R.id.action);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        changed();
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
        changed();
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
        changed();
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
        changed();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public void setOnAccountClick(View.OnClickListener onAccountClick) {
        this.onAccountClick = onAccountClick;
        changed();
    }

    public void setOnManageClick(View.OnClickListener onManageClick) {
        this.onManageClick = onManageClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(subtitleView, subtitle);
        text(firstLineView, firstLine);
        text(secondLineView, secondLine);
        text(actionView, actionText);
        // Block visibility is set separately from the texts, so the texts are written even while
        // the flag is false.
        show(memberBlock, visible);
        titleView.setOnClickListener(onAccountClick);
        // A null handler replaces the manage handler set by an earlier bind.
        actionView.setOnClickListener(onManageClick);
    }
}
