/*
 * Binds a plain entry row. The setters keep an icon-font code, the row text and the tap handler
 * and call changed(). bind() turns the code into a glyph on the icon text view through
 * IconFontBindingAdapter, writes the text and sets the handler on the row root.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.binding.iconfont.IconFontBindingAdapter;

/**
 * Binds item_user_center_normal, an entry row: an icon-font glyph (label), its text (value) and the tap.
 */
public class ItemUserCenterNormalBinding extends UserBinding {
    private final TextView iconView;
    private final TextView valueView;

    /**
     * An icon-font code rather than visible text. It reaches the screen only through
     * IconFontBindingAdapter.
     */
    private String label;
    private String value;
    private View.OnClickListener onClickListener;

    public ItemUserCenterNormalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.icon);
        valueView = root.findViewById(R.id.value);
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    public void setValue(String value) {
        this.value = value;
        changed();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        changed();
    }

    @Override
    protected void bind() {
        IconFontBindingAdapter.setIconCode(iconView, label);
        text(valueView, value);
        // The listener is set on every bind, so it replaces the handler for whatever entry this
        // view showed before.
        getRoot().setOnClickListener(onClickListener);
    }
}
