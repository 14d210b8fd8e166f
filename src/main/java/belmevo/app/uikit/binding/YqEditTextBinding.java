/*
 * Binds a form field layout: a title TextView, an EditText, and several helper views that are only
 * looked up and exposed. The title is one-way and goes through the dirty-flag rebind, where an
 * empty or null title also hides its view. The text is two-way but skips the flag cycle. setText
 * writes the EditText at once, and a TextWatcher copies what the user types back into the text
 * field and notifies BR.text, so getText returns the latest typed or set value.
 */
package belmevo.app.uikit.binding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.R;
import belmevo.app.uikit.BR;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * Binds the input of a YQEditText (yq_edit_text): the title (hidden when empty) and the text, which is
 * two-way: typing updates it and notifies BR.text.
 */
public class YqEditTextBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.passwordHint, 3);
        sViewsWithIds.put(R.id.clearButton, 4);
        sViewsWithIds.put(R.id.passwordToggle, 5);
        sViewsWithIds.put(R.id.countDownView, 6);
        sViewsWithIds.put(R.id.spacer, 7);
        sViewsWithIds.put(R.id.focusSpacer, 8);
    }

    private final TextView titleView;
    public final EditText editText;
    public final TextView passwordHint;
    public final TextView clearButton;
    public final TextView passwordToggle;
    public final YQCountDownTimeTextView countDownView;
    public final View spacer;
    public final View focusSpacer;

    private String title;
    private String text;
    /**
     * executeBindings reads only bit 0x1, the title; text changes never pass through these flags.
     */
    private long mDirtyFlags = 0x3L;

    public YqEditTextBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots for the eight mapped views at indices 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private YqEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.editText = (EditText) bindings[2];
        this.passwordHint = (TextView) bindings[3];
        this.clearButton = (TextView) bindings[4];
        this.passwordToggle = (TextView) bindings[5];
        this.countDownView = (YQCountDownTimeTextView) bindings[6];
        this.spacer = (View) bindings[7];
        this.focusSpacer = (View) bindings[8];
        // Registered in the constructor, before any setText, so every change to the EditText,
        // typed or set from code, passes through this watcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String typed = s.toString();
                // The comparison with the stored value stops echoes. When setText has already
                // stored the same string, the watcher sees equal values and raises no
                // notification, so only edits that differ from the stored text notify BR.text.
                if (!TextUtils.equals(text, typed)) {
                    text = typed;
                    notifyPropertyChanged(BR.text);
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public static YqEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand. parent may be null only when
        // attachToParent is false, because addView is called on it otherwise.
        View root = inflater.inflate(R.layout.yq_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Passes the default component that DataBindingUtil holds, which is whatever was
        // registered app-wide.
        return new YqEditTextBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    public void setTitle(String title) {
        this.title = title;
        dirty(0x1L);
    }

    public String getText() {
        return text;
    }

    /** Shows the text at once, so a caller reading the input right after sees it. */
    public void setText(String text) {
        // Stored before the view is written, because writing the EditText fires the watcher
        // synchronously, and the watcher must already find the new value in order to stay silent.
        this.text = text;
        TextViewBindingAdapter.setText(editText, text);
    }

    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.text) {
            // BR.text routes to the direct setText; a non-String value throws ClassCastException
            // at this cast.
            setText((String) variable);
            return true;
        }
        if (variableId == BR.title) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x3 instead of ORing; nothing is lost because the title bit is included.
            mDirtyFlags = 0x3L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            // Example: a null or empty title sets the view to GONE, while "Email" makes it
            // VISIBLE.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }
}
