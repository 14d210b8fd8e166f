/*
 * Wires click listeners onto a bottom bar with six tappable views. The first two buttons are
 * mapped by mapBindings and go through the dirty-flag cycle: their setters raise bits 0x1 and 0x2,
 * and executeBindings attaches the listeners on the next rebind. The other four views are found
 * with findViewById and get their listeners at once, outside the flag cycle, so invalidateAll and
 * executeBindings never touch them. The named setters at the end are the entry points for callers,
 * and each forwards to one path or the other.
 */
package belmevo.app.uikit.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.BR;
import belmevo.app.uikit.R;

/**
 * Binds the partner page's bottom bar (view_litb_bottom_bar, both variants): back and forward (the first two
 * buttons), then the shop's products, account, cart and more buttons.
 */
public class ViewLitbBottomBarBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.firstButton, 1);
        sViewsWithIds.put(R.id.secondButton, 2);
    }

    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;

    private final View product;
    private final View account;
    private final View cart;
    private final View more;

    private View.OnClickListener mFirstClickListener;
    private View.OnClickListener mSecondClickListener;

    public ViewLitbBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        // Only the two buttons are in sViewsWithIds, so three slots are enough.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewLitbBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.firstButton = (android.widget.Button) bindings[1];
        this.secondButton = (android.widget.Button) bindings[2];
        // findViewById returns null when an id is absent from the inflated layout, and the
        // matching setter then throws NullPointerException. The layout must therefore contain all
        // four ids.
        this.product = root.findViewById(R.id.product);
        this.account = root.findViewById(R.id.account);
        this.cart = root.findViewById(R.id.cart);
        this.more = root.findViewById(R.id.more);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 alone is enough, as both masks in executeBindings include 0x4.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (BR.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (BR.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.mFirstClickListener = firstClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.mSecondClickListener = secondClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setFirstClickListener only, dirtyFlags is 0x1. The mask 0x5 matches and
        // 0x6 does not, so only firstButton's listener is replaced.
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstButton.setOnClickListener(mFirstClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.secondButton.setOnClickListener(mSecondClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstClickListener
        flag 1 (0x2L): secondClickListener
        flag 2 (0x4L): null
    flag mapping end*/

    /** The buttons under the names the partner pages use. */
    public void setOnBackClick(View.OnClickListener listener) {
        // Goes through the binding path, so the listener is attached on the next rebind rather
        // than at once, unlike the four setters below.
        setFirstClickListener(listener);
    }

    public void setOnForwardClick(View.OnClickListener listener) {
        setSecondClickListener(listener);
    }

    public void setOnProductClick(View.OnClickListener listener) {
        // Sets the listener directly on the view. It takes effect at once and is kept in no field,
        // so a rebind neither restores nor clears it.
        product.setOnClickListener(listener);
    }

    public void setOnAccountClick(View.OnClickListener listener) {
        account.setOnClickListener(listener);
    }

    public void setOnCartClick(View.OnClickListener listener) {
        cart.setOnClickListener(listener);
    }

    public void setOnMoreClick(View.OnClickListener listener) {
        more.setOnClickListener(listener);
    }
}
