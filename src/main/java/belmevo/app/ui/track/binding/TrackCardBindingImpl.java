/*
 * Binds a row of four views (a container, an icon text view, a label text view and a button) to a
 * label, an icon drawable and two click listeners held in its base class. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * the bits under a lock and touches only the views whose bit, or the 0x10 refresh-all bit, is set.
 * invalidateAll sets just that 0x10 bit, which is also the only time the two fixed icon codes are
 * applied.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackStatusCodes;

public class TrackCardBindingImpl extends TrackStatusIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout container;
    private final TextView iconView;
    private final TextView labelView;
    private final AppCompatButton button;

    public TrackCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 views of the layout into an array, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        // The tag on each mapped view is cleared once the view is taken, and setRootTag then links
        // this binding to the root view.
        this.container.setTag(null);
        this.iconView = (TextView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.button = (AppCompatButton) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view, including the
        // fixed icon codes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a variable id from TrackStatusCodes to its setter and returns false for any other id. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (TrackStatusCodes.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else if (TrackStatusCodes.onLongClick == variableId) {
            setOnLongClick((android.view.View.OnClickListener) variable);
        } else if (TrackStatusCodes.label == variableId) {
            setLabel((java.lang.String) variable);
        } else if (TrackStatusCodes.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Worked example: calling only setLabel leaves mDirtyFlags at 0x4, so the next executeBindings
     * matches only the 0x14 mask and updates just the label text.
     */
    public void setLabel(String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackStatusCodes.label);
        super.requestRebind();
    }

    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackStatusCodes.icon);
        super.requestRebind();
    }

    public void setOnLongClick(android.view.View.OnClickListener OnLongClick) {
        this.onLongClick = OnLongClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackStatusCodes.onLongClick);
        super.requestRebind();
    }

    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackStatusCodes.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.icon;
        String label = this.label;
        android.view.View.OnClickListener onLongClick = this.onLongClick;
        android.view.View.OnClickListener onClick = this.onClick;

        // Each mask joins one variable's bit with 0x10, so a full refresh after invalidateAll
        // updates every view even when no setter has run.
        if ((dirtyFlags & 0x11L) != 0) {
            this.container.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // View.setBackground exists only from API 16, so on older builds the icon drawable is
            // not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.iconView.setBackground(icon);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            belmevo.app.uikit.binding.iconfont.IconFontBindingAdapter.setIconCode(this.iconView, "f047");
            belmevo.app.uikit.binding.iconfont.IconFontBindingAdapter.setIconCode(this.button, "f001");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.button.setOnClickListener(onLongClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): onLongClick
        flag 2 (0x4L): label
        flag 3 (0x8L): icon
        flag 4 (0x10L): null
    flag mapping end*/
}
