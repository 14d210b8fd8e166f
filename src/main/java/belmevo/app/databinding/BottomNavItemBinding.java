/*
 * Holds one bottom navigation cell's values and pushes them into its views. Each setter stores its
 * value, sets a dirty bit and requests a rebind, so several setters called together are applied in
 * one executeBindings pass. That pass touches only the views whose bits are set. The icon is
 * either an icon-font glyph given as hexadecimal text or an image loaded into imageIcon by the
 * caller. The selected flag recolours the icon and title and sets the root's selected state.
 */
package belmevo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.R;
import belmevo.app.index.AppTheme;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * Binds one bottom navigation cell (item_main_bottom_nav_common, and the deals and ship layouts that alias it): an
 * icon-font glyph or a loaded image, the title, a count badge or a dot, and the selected colour.
 */
public class BottomNavItemBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; the constructor
     * reads slots 1 to 5 by these indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconText, 1);
        sViewsWithIds.put(R.id.imageIcon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.badge, 4);
        sViewsWithIds.put(R.id.dot, 5);
    }

    private final TextView iconText;
    public final ImageView imageIcon;
    private final TextView titleView;
    private final TextView badgeView;
    private final View dotView;

    private String icon;
    private String title;
    private String badge;
    private boolean showDot;
    private boolean showBadge;
    private boolean showImage;
    private boolean selected;
    private View.OnClickListener onClick;
    /**
     * Bits: 0x1 icon, 0x2 title, 0x4 badge, 0x8 dot, 0x10 showImage, 0x20 selected, 0x40 click
     * listener. Starting all set makes the first pass apply every value, including nulls and
     * falses.
     */
    private long mDirtyFlags = 0xFFL;

    public BottomNavItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BottomNavItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconText = (TextView) bindings[1];
        this.imageIcon = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.badgeView = (TextView) bindings[4];
        this.dotView = (View) bindings[5];
        // Set once here because the glyphs only render in the icon font; executeBindings never
        // sets the typeface again.
        iconText.setTypeface(AppTheme.getIconTypeface());
        setRootTag(root);
        invalidateAll();
    }

    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    public void setIcon(String icon) {
        this.icon = icon;
        dirty(0x1L);
    }

    public void setIconFont(String iconFont) {
        setIcon(iconFont);
    }

    public void setTitle(String title) {
        this.title = title;
        dirty(0x2L);
    }

    public void setBadge(String badge) {
        this.badge = badge;
        // A null or empty badge hides the badge view instead of showing an empty one.
        this.showBadge = badge != null && !badge.isEmpty();
        dirty(0x4L);
    }

    public void setShowBadge(boolean showBadge) {
        // Clears the count so a shown badge carries no number; setBadge and setShowBadge share bit
        // 0x4, so the later call wins.
        this.badge = null;
        this.showBadge = showBadge;
        dirty(0x4L);
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        dirty(0x8L);
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
        dirty(0x10L);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        dirty(0x20L);
    }

    public void setIsSelected(boolean isSelected) {
        setSelected(isSelected);
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        dirty(0x40L);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id-based variables are handled; values arrive only through the typed setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xFFL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets a bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x11 covers both icon and showImage, since either one changes which of the two icon
        // views is visible.
        if ((dirtyFlags & 0x11L) != 0) {
            // The icon is a hexadecimal code: "41" parses to 65 and shows 'A'. Text that is not
            // hexadecimal throws NumberFormatException, and the char cast keeps only the low 16
            // bits.
            iconText.setText(icon == null ? null : String.valueOf((char) Integer.parseInt(icon, 16)));
            // INVISIBLE rather than GONE keeps the glyph's space in the layout while the image is
            // shown.
            iconText.setVisibility(showImage ? View.INVISIBLE : View.VISIBLE);
            imageIcon.setVisibility(showImage ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            titleView.setText(title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            badgeView.setText(badge);
            badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            dotView.setVisibility(showDot ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The same colour goes to the icon and the title; setting the root's selected state
            // also lets state-based backgrounds follow.
            int color = ViewUtils.getColor(getRoot().getContext(), selected ? R.color.color_primary : R.color.text_color_secondary);
            iconText.setTextColor(color);
            titleView.setTextColor(color);
            getRoot().setSelected(selected);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            getRoot().setOnClickListener(onClick);
        }
    }
}
