/*
 * Holds the entrance screen's views and six variables, each with its own bit in mDirtyFlags. A
 * setter stores its value and ORs in its bit through dirty(), which then asks for a rebind.
 * executeBindings takes and clears the whole mask under the lock and writes only the views whose
 * bits were set, so several changes made before one rebind are applied in a single pass. The
 * constructor maps the views from the id table, makes the terms text follow links, and marks
 * everything dirty so the first pass applies every value, including any still null.
 */
package belmevo.app.ui.user.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;

/**
 * Binds the sign-in entrance (activity_main_user_entrance): the close, log-in and sign-up buttons with
 * their titles, the terms text (HTML, links followed) and the grid of third-party sign-in buttons.
 */
public class ActivityMainUserEntranceBinding extends ViewDataBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slots 1 to 5 are the
     * indexes the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.loginButton, 2);
        sViewsWithIds.put(R.id.signUpButton, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.terms, 5);
    }

    private final ImageButton closeButton;
    private final Button loginButton;
    private final Button signUpButton;
    public final RecyclerView recyclerView;
    private final TextView termsView;

    private View.OnClickListener onCloseClickListener;
    private View.OnClickListener onLoginClickListener;
    private View.OnClickListener onSignUpClickListener;
    private String loginTitle;
    private String signUpTitle;
    private String termsTitle;
    /**
     * Bits 0x1 to 0x20 mark the six variables in setter order; starting at 0xFF means every one of
     * them is pending before any setter runs.
     */
    private long mDirtyFlags = 0xFFL;

    public ActivityMainUserEntranceBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, so index 5, the highest in sViewsWithIds, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMainUserEntranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageButton) bindings[1];
        this.loginButton = (Button) bindings[2];
        this.signUpButton = (Button) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.termsView = (TextView) bindings[5];
        // Set once here rather than in executeBindings, so links in the HTML terms stay clickable
        // however often the text is rebound.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        setRootTag(root);
        // Marks all bits so the first rebind writes every listener and title.
        invalidateAll();
    }

    public static ActivityMainUserEntranceBinding inflate(LayoutInflater inflater) {
        return new ActivityMainUserEntranceBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.activity_main_user_entrance, null, false));
    }

    /**
     * The lock keeps the OR from racing with executeBindings, which reads and clears the mask
     * under the same monitor; the rebind is requested after the lock is released.
     */
    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        dirty(0x1L);
    }

    public void setOnLoginClickListener(View.OnClickListener onLoginClickListener) {
        this.onLoginClickListener = onLoginClickListener;
        dirty(0x2L);
    }

    public void setOnSignUpClickListener(View.OnClickListener onSignUpClickListener) {
        this.onSignUpClickListener = onSignUpClickListener;
        dirty(0x4L);
    }

    public void setLoginTitle(String loginTitle) {
        this.loginTitle = loginTitle;
        dirty(0x8L);
    }

    public void setSignUpTitle(String signUpTitle) {
        this.signUpTitle = signUpTitle;
        dirty(0x10L);
    }

    public void setTermsTitle(String termsTitle) {
        this.termsTitle = termsTitle;
        dirty(0x20L);
    }

    /**
     * No variable id is handled, so generic setVariable calls are refused and values must go
     * through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Bindings are pending while any bit remains set; executeBindings resets the mask to zero.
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
        // Copying and clearing happen in one locked step, so a setter that runs during the writes
        // below sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each block tests one bit. For example, setLoginTitle then setSignUpTitle before a rebind
        // leave 0x8 | 0x10 = 0x18, so only the two button texts are written.
        if ((dirtyFlags & 0x1L) != 0) {
            closeButton.setOnClickListener(onCloseClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            loginButton.setOnClickListener(onLoginClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            signUpButton.setOnClickListener(onSignUpClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(loginButton, loginTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(signUpButton, signUpTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // A null title clears the text; otherwise the string is parsed as HTML in legacy mode,
            // so its link tags become spans that LinkMovementMethod can open.
            termsView.setText(termsTitle == null ? null : HtmlCompat.fromHtml(termsTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}
