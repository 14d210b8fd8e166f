/*
 * Fills the carriers card. The setters keep an icon-font code, a caption, the carrier count as
 * display text and the tap handler, and each then calls changed(). bind() hands the code to
 * IconFontBindingAdapter for the icon text view, writes the caption and the count, and sets the
 * handler on the card root.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.binding.iconfont.IconFontBindingAdapter;

/**
 * Binds item_user_center_carrier, the carriers card: an icon-font glyph (label), its text (value), the
 * number of carriers and the tap.
 */
public class ItemUserCenterCarrierBinding extends UserBinding {
    private final TextView iconView;
    private final TextView valueView;
    private final TextView countView;

    /**
     * An icon-font code, not display text. bind() passes it to IconFontBindingAdapter.setIconCode
     * rather than writing it into the view.
     */
    private String label;
    private String value;
    /**
     * Already formatted text, so the caller must turn a number into a String before calling
     * setCount.
     */
    private String count;
    private View.OnClickListener onClick;

    public ItemUserCenterCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.icon);
        valueView = root.findViewById(R.id.value);
        countView = root.findViewById(R.id.count);
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    public void setValue(String value) {
        this.value = value;
        changed();
    }

    public void setCount(String count) {
        this.count = count;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    protected void bind() {
        IconFontBindingAdapter.setIconCode(iconView, label);
        text(valueView, value);
        text(countView, count);
        getRoot().setOnClickListener(onClick);
    }
}
