/*
 * Binds the settings entry row. The setters keep its text, a badge flag and the tap handler and
 * call changed(). bind() writes the text, passes the flag for the badge view to show() and sets
 * the handler on the row root.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_user_center_setting, the settings row: its text, a badge while visible, and the tap.
 */
public class ItemUserCenterSettingBinding extends UserBinding {
    private final TextView textView;
    /**
     * Typed as a plain View because bind() only passes it to show() and never sets text on it.
     */
    private final View badgeView;

    private String text;
    private boolean visible;
    private View.OnClickListener onClickListener;

    public ItemUserCenterSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        textView = root.findViewById(R.id.text);
        badgeView = root.findViewById(R.id.badge);
    }

    public void setText(String text) {
        this.text = text;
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
        text(textView, text);
        show(badgeView, visible);
        getRoot().setOnClickListener(onClickListener);
    }
}
