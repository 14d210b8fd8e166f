/*
 * Declares the popup row's two text views and its title, content and click values, and leaves the
 * setters to a subclass that flags and rebinds. The getters read back the stored fields, so they
 * return the last value set even before the views catch up.
 */
package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.R;

/**
 * A popup menu row (popup_menu_item): an icon-font glyph (title), a text (content) and a click listener.
 */
public abstract class PopupMenuItemBinding extends ViewDataBinding {
    public final TextView iconView;
    public final TextView contentView;

    protected String mTitle;
    protected String mContent;
    protected View.OnClickListener mOnClick;

    protected PopupMenuItemBinding(Object bindingComponent, View root, int localFieldCount, TextView iconView,
            TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.contentView = contentView;
    }

    public static PopupMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates popup_menu_item through DataBindingUtil; the binding class comes from the
        // library's layout mapping, and the generic return casts it to this type.
        return DataBindingUtil.inflate(inflater, R.layout.popup_menu_item, parent, attachToParent);
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setContent(String content);

    public String getContent() {
        return mContent;
    }

    public abstract void setOnClick(View.OnClickListener onClick);

    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
