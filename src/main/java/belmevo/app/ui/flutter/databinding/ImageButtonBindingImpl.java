/*
 * Concrete binding for the image-button layout. It holds the root LinearLayout and two ImageViews
 * from mapBindings slots 0 to 2. Each setter stores its value, sets one dirty bit (0x1 second
 * listener, 0x2 icon, 0x4 first listener), notifies observers and requests a rebind.
 * executeBindings then applies only the values whose bit, or the invalidateAll bit 0x8, is set.
 * The icon and first listener go to the first image view, and the second view only gets a
 * listener.
 */
package belmevo.app.ui.flutter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.flutter.BR;
import belmevo.app.uikit.binding.adapter.ImageBindingAdapter;

public class ImageButtonBindingImpl extends ImageButtonBinding {
    /**
     * Both are null because the layout has no includes and no id-only views, so mapBindings finds
     * all three views by their binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView firstButton;
    private final ImageView secondButton;

    /**
     * All bits start set, so the first executeBindings applies every value.
     */
    private long mDirtyFlags = -1L;

    public ImageButtonBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ImageButtonBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // Slot order follows the layout's binding tags: 0 root, 1 first button, 2 second button;
        // setTag(null) clears the tag that mapBindings read.
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        firstButton = (ImageView)bindings[1];
        firstButton.setTag(null);
        secondButton = (ImageView)bindings[2];
        secondButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so a full invalidate reapplies both
            // listeners and the icon.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        // Dispatches by generated BR id, and unknown ids return false. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (BR.secondClickListener==variableId) {
            setSecondClickListener((View.OnClickListener)o);
        }
        else if (BR.icon==variableId) {
            setIcon((Drawable)o);
        }
        else if (BR.firstClickListener==variableId) {
            setFirstClickListener((View.OnClickListener)o);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setSecondClickListener(View.OnClickListener listener) {
        this.secondClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(View.OnClickListener listener) {
        this.firstClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, and the fields are read afterwards,
            // so a setter that runs meanwhile sets its bit again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener secondClickListener = this.secondClickListener;
        Drawable icon = this.icon;
        View.OnClickListener firstClickListener = this.firstClickListener;
        // The masks are 9 = 0x1|0x8, 10 = 0x2|0x8 and 12 = 0x4|0x8. After only setIcon, the flags
        // are 0x2: iconDirty is 2 and the other two are 0, so only the image reloads.
        long secondListenerDirty = dirtyFlags & 9L;
        long iconDirty = dirtyFlags & 10L;
        if ((dirtyFlags & 12L)!=0) {
            this.firstButton.setOnClickListener(firstClickListener);
        }

        if (iconDirty!=0L) {
            // Passes the icon drawable as the only non-null option, loading it into the first
            // button; a null icon is passed through as null.
            ImageBindingAdapter.loadImage(this.firstButton, null, icon, null, null, null, null);
        }

        if (secondListenerDirty!=0L) {
            this.secondButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }
}
