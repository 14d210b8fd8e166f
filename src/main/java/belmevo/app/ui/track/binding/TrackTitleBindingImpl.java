/*
 * Binds a title row, made of a clickable layout holding an icon-font text view and a text view, to
 * the text, icon and click listener kept by TrackTitleBinding. Each setter stores its value, sets
 * its dirty bit (text 0x1, icon 0x2, onClick 0x4) and requests a rebind. executeBindings takes and
 * clears the bits under a lock, then updates each view whose bit, or the 0x8 full-refresh bit, is
 * set.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.TrackStatusCodes;

public class TrackTitleBindingImpl extends TrackTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout container;
    private final LinearLayout clickView;
    private final TextView iconView;
    private final TextView textView;

    public TrackTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four mapped views are expected, in this index order: the root container, the clickable
        // layout, the icon view and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickView = (LinearLayout) bindings[1];
        this.clickView.setTag(null);
        this.iconView = (TextView) bindings[2];
        this.iconView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The click listener is registered under the onTitleClick id, while text and icon use ids
        // of their own. Unknown ids return false.
        boolean variableSet = true;
        if (TrackStatusCodes.text == variableId) {
            setText((java.lang.String) variable);
        } else if (TrackStatusCodes.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (TrackStatusCodes.onTitleClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackStatusCodes.icon);
        super.requestRebind();
    }

    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackStatusCodes.onTitleClick);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackStatusCodes.text);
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
        String text = this.text;
        Drawable icon = this.icon;
        android.view.View.OnClickListener onClick = this.onClick;

        if ((dirtyFlags & 0xcL) != 0) {
            // The listener is attached to clickView rather than to the root container.
            this.clickView.setOnClickListener(onClick);
        }
        // The fixed icon code is set only on a full refresh, since no variable feeds it.
        if ((dirtyFlags & 0x8L) != 0) {
            belmevo.app.uikit.binding.iconfont.IconFontBindingAdapter.setIconCode(this.iconView, "f101");
        }
        // The icon drawable becomes the background of the same view that shows the icon-font code.
        // setBackground needs API 16, so older builds skip it.
        if ((dirtyFlags & 0xaL) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.iconView.setBackground(icon);
            }
        }
        // Example: calling setText and then setIcon before a frame leaves 0x3, so the text and
        // background update while the listener and icon code are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): icon
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
