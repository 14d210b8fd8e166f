/*
 * Binds a form layout of 17 views to string, boolean, click-listener and two observable-string
 * variables, and defers every view update until executeBindings runs. Each setter stores its value
 * in a superclass field, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the object lock and writes only the changed values to the
 * views, the two included select rows and any inflated stubs. The two edit fields are bound both
 * ways: typing writes back into titleObservable and valueObservable through the inverse listeners,
 * and a change those observables report comes back through onFieldChange as a dirty bit.
 * invalidateAll, called at the end of construction, makes the first pass write every view.
 */
package belmevo.app.ui.track.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackStatusCodes;
import belmevo.app.ui.track.ViewIdsExtra;
import belmevo.app.uikit.binding.adapter.ImageBindingAdapter;
import belmevo.app.uikit.binding.adapter.TextBindingAdapter;
import belmevo.app.uikit.binding.adapter.VisibilityBindingAdapter;
import belmevo.app.uikit.databinding.observable.YQObservableString;

public class TrackFormBinding extends TrackDetailBinding {

    /**
     * Built in the static block: slot 2 holds two included select-row layouts, placed at binding
     * slots 13 and 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two view stub ids to binding slots 15 and 16 so mapBindings can find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final AppCompatButton mboundView12;
    private final LinearLayout mboundView2;

    /**
     * Included select-row binding, fed by errorMessage, onTitleClick and the value in the local
     * labelled footerText; its own pending work counts toward hasPendingBindings.
     */
    private final ItemCommonSelectViewBinding mboundView13;

    /**
     * Second included select row, fed by descriptionText, onValueClick and the value in the local
     * labelled labelText.
     */
    private final ItemCommonSelectViewBinding mboundView14;

    private final ImageView mboundView3;

    private final TextInputLayout mboundView4;
    private final AppCompatEditText mboundView5;
    private final TextInputLayout mboundView6;
    private final AppCompatEditText mboundView7;
    private final TextView mboundView8;
    private final ProgressBar mboundView9;
    /**
     * Inverse listener for the first edit field: it copies the field's current text into
     * titleObservable, so what the user types reaches the observable without a setter call. It is
     * attached only on a full rebind, in executeBindings.
     */
    private InverseBindingListener subtitleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextBindingAdapter.getText(mboundView5);
            // The field is copied to a local before the null check, so a concurrent reassignment
            // between the check and set cannot cause a null dereference; with no observable set,
            // the typed text is dropped.
            ObservableField<String> temp = titleObservable;
            if ((temp != null)) {
                temp.set(str);
            }
        }
    };
    /**
     * Same write-back for the second edit field into valueObservable; it also does nothing while
     * no observable has been set.
     */
    private InverseBindingListener hintCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextBindingAdapter.getText(mboundView7);
            ObservableField<String> temp = valueObservable;
            if ((temp != null)) {
                temp.set(str);
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x80000
     * before any pass runs; it is always read and written under the object lock.
     */
    private long mDirtyFlags = -1L;

    /** Row 13's value (declared here: the setters above store into it). */
    private String errorMessage;

    public TrackFormBinding(DataBindingComponent bindingComponent, View root) {
        // Slot count 17 covers indices 0 to 16: the plain views, the two includes at 13 and 14 and
        // the two stubs at 15 and 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TrackFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching local ids 0 and 1 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[10]
                , new ViewStubProxy((ViewStub) bindings[15])
                , new ViewStubProxy((ViewStub) bindings[16])
                , (TextView) bindings[11]
        );

        // Clearing the tags mapBindings used to locate each view keeps those tags out of the views
        // after binding.
        container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView13 = (ItemCommonSelectViewBinding) bindings[13];
        // Registering the included binding as contained ties its lifecycle to this one; its
        // variables are still pushed only from executeBindings.
        setContainedBinding(this.mboundView13);

        this.mboundView14 = (ItemCommonSelectViewBinding) bindings[14];
        setContainedBinding(this.mboundView14);

        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Lets a stub's binding, once inflated, be tied to this binding; executeBindings runs it
        // only when getBinding is non-null.
        leftStub.setContainingBinding(this);
        rightStub.setContainingBinding(this);
        messageView.setTag(null);
        setRootTag(root);
        // Must come after all view fields are assigned, because it calls into the included
        // bindings and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own-flags check is locked because setters and onFieldChange change mDirtyFlags from
        // any thread; the included rows are then asked separately, since a change set directly on
        // them is not reflected here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView13.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when the title observable notifies: only the all-properties id marks bit 0x1 and
     * returns true, which asks for a rebind; any other property id is ignored and returns false.
     */
    private boolean t0(YQObservableString titleObservable, int fieldId) {
        if (fieldId == TrackStatusCodes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as t0 for the value observable, marking bit 0x2 so the next pass rereads it into the
     * second edit field.
     */
    private boolean u0(YQObservableString valueObservable, int fieldId) {
        if (fieldId == TrackStatusCodes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any bits already pending are replaced, which is enough
            // because every mask tested in executeBindings includes 0x80000.
            this.mDirtyFlags = 0x80000L;
        }
        // The included rows are invalidated too, so their views are rewritten in the same pass
        // even if none of their inputs changed.
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateRegistration: 0 for titleObservable, 1
        // for valueObservable; any other id returns false and starts no rebind.
        switch (localFieldId) {
            case 0:
                return t0((YQObservableString) object, fieldId);
            case 1:
                return u0((YQObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Each id routes to the setter of the same name; the cast fails with ClassCastException if
        // the value has the wrong type, and null passes through.
        if (TrackStatusCodes.hintText == variableId) {
            setHintText((String) variable);
        } else if (TrackStatusCodes.titleText == variableId) {
            setTitleText((String) variable);
        } else if (TrackStatusCodes.labelText == variableId) {
            setLabelText((String) variable);
        } else if (TrackStatusCodes.actionText == variableId) {
            setActionText((String) variable);
        } else if (TrackStatusCodes.valueText == variableId) {
            setValueText((String) variable);
        } else if (TrackStatusCodes.showDivider == variableId) {
            setShowDivider((Boolean) variable);
        } else if (TrackStatusCodes.noteText == variableId) {
            setNoteText((String) variable);
        } else if (TrackStatusCodes.showIcon == variableId) {
            setShowIcon((Boolean) variable);
        } else if (TrackStatusCodes.onDetailClick == variableId) {
            setOnDetailClick((View.OnClickListener) variable);
        } else if (TrackStatusCodes.showValue == variableId) {
            setShowValue((Boolean) variable);
        } else if (TrackStatusCodes.footerText == variableId) {
            setFooterText((String) variable);
        } else if (TrackStatusCodes.onValueClick == variableId) {
            setOnValueClick((View.OnClickListener) variable);
        } else if (TrackStatusCodes.showTitle == variableId) {
            setShowTitle((Boolean) variable);
        } else if (TrackStatusCodes.titleObservable == variableId) {
            setTitleObservable((YQObservableString) variable);
        } else if (TrackStatusCodes.valueObservable == variableId) {
            setValueObservable((YQObservableString) variable);
        } else if (TrackStatusCodes.errorText == variableId) {
            setErrorText((String) variable);
        } else if (TrackStatusCodes.placeholderText == variableId) {
            setPlaceholderText((String) variable);
        } else if (TrackStatusCodes.descriptionText == variableId) {
            setDescriptionText((String) variable);
        } else if (TrackStatusCodes.onTitleClick == variableId) {
            setOnTitleClick((View.OnClickListener) variable);
        } else {
            // An unknown variable id returns false so the caller can tell that this layout does
            // not declare it.
            return false;
        }
        return true;
    }

    // Each dirty bit belongs to one variable; bit 0x80000 marks a full rebind.
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter called while this pass runs
        // sets a bit that survives for the next pass instead of being lost. All fields are read
        // into locals first, and values derived from them are computed before any view is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String valueText = this.valueText;
        String errorText = this.errorText;
        // The locals are named across from their fields: labelText holds footerText and goes to
        // the second row's title, while footerText holds labelText and goes to the first row's
        // title.
        String labelText = this.footerText;
        String actionText = this.actionText;
        String placeholderText = this.placeholderText;
        Boolean showTitle = this.showTitle;
        String titleText = this.titleText;
        Boolean showValue = this.showValue;
        View.OnClickListener onDetailClick = this.onDetailClick;
        Boolean showDivider = this.showDivider;
        String footerText = this.labelText;
        View.OnClickListener onTitleClick = this.onTitleClick;
        Boolean showIcon = this.showIcon;
        ObservableField<String> titleObservable = this.titleObservable;
        ObservableField<String> valueObservable = this.valueObservable;
        String errorMessage = this.errorMessage;
        String hintText = this.hintText;
        String descriptionText = this.descriptionText;
        View.OnClickListener onValueClick = this.onValueClick;

        // Derived values start false or null, so a view whose bit is not set keeps its current
        // state, because its write block is skipped as well.
        boolean iconHidden = false;
        boolean errorTextEmpty = false;
        boolean titleHidden = false;
        boolean titleTextEmpty = false;
        boolean valueHidden = false;
        boolean dividerHidden = false;
        String titleObservableValue = null;
        String valueObservableValue = null;

        if ((dirtyFlags & 0x80008L) != 0) {
            errorTextEmpty = TextUtils.isEmpty(errorText);
        }
        if ((dirtyFlags & 0x80080L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showTitle hides mboundView1:
            // for example, null gives titleHidden true, and the relative layout is set gone.
            titleHidden = !safeUnbox(showTitle);
        }
        if ((dirtyFlags & 0x80100L) != 0) {
            titleTextEmpty = TextUtils.isEmpty(titleText);
        }
        if ((dirtyFlags & 0x80200L) != 0) {
            valueHidden = !safeUnbox(showValue);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            dividerHidden = !safeUnbox(showDivider);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            iconHidden = !safeUnbox(showIcon);
        }
        // A null observable leaves the value null, so the edit field is set to null text rather
        // than left unchanged.
        if ((dirtyFlags & 0x80001L) != 0 && titleObservable != null) {
            titleObservableValue = titleObservable.get();
        }
        if ((dirtyFlags & 0x80002L) != 0 && valueObservable != null) {
            valueObservableValue = valueObservable.get();
        }

        // setShowTitle stores into showIcon and marks 0x4000, so this block is what makes
        // setShowTitle(false) hide container.
        if ((dirtyFlags & 0x84000L) != 0) {
            VisibilityBindingAdapter.setGone(container, null, iconHidden);
        }
        if ((dirtyFlags & 0x80080L) != 0) {
            VisibilityBindingAdapter.setGone(this.mboundView1, null, titleHidden);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            this.mboundView12.setOnClickListener(onDetailClick);
        }
        if ((dirtyFlags & 0x80020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, actionText);
        }
        if ((dirtyFlags & 0x80800L) != 0) {
            VisibilityBindingAdapter.setGone(this.mboundView2, null, dividerHidden);
        }

        // This row's value comes from errorMessage, which is set only by setErrorText (bit
        // 0x8000).
        if ((dirtyFlags & 0x88000L) != 0) {
            this.mboundView13.setValue(errorMessage);
        }
        if ((dirtyFlags & 0x82000L) != 0) {
            this.mboundView13.setOnSelectClick(onTitleClick);
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            this.mboundView13.setTitle(footerText);
        }

        // Masks 0xa0000 and 0xc0000 are bits 0x20000 and 0x40000 each combined with the
        // full-rebind bit 0x80000.
        if ((dirtyFlags & 0xa0000L) != 0) {
            this.mboundView14.setValue(descriptionText);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.mboundView14.setOnSelectClick(onValueClick);
        }
        if ((dirtyFlags & 0x80010L) != 0) {
            this.mboundView14.setTitle(labelText);
        }

        if ((dirtyFlags & 0x80100L) != 0) {
            // The text from setNoteText is passed as the image source, and the image view is set
            // gone when that text is null or empty.
            ImageBindingAdapter.loadImage(this.mboundView3, titleText, null, null, null, null, null);
            VisibilityBindingAdapter.setGone(this.mboundView3, null, titleTextEmpty);
        }
        if ((dirtyFlags & 0x80004L) != 0) {
            this.mboundView4.setHint(valueText);
        }
        // Rewriting the edit field from the observable closes the two-way loop: typing sets the
        // observable, which notifies, t0 marks 0x1 and this line writes the value back.
        if ((dirtyFlags & 0x80001L) != 0) {
            TextBindingAdapter.setText(this.mboundView5, titleObservableValue);
        }
        // The inverse watchers are attached only on a full rebind, so each edit field gets its
        // listener once after invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x80000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, subtitleCallback);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, hintCallback);
        }
        // setPlaceholderText stores into hintText (bit 0x10000), so the placeholder becomes the
        // second text input layout's hint.
        if ((dirtyFlags & 0x90000L) != 0) {
            this.mboundView6.setHint(hintText);
        }
        if ((dirtyFlags & 0x80002L) != 0) {
            TextBindingAdapter.setText(this.mboundView7, valueObservableValue);
        }
        if ((dirtyFlags & 0x80008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, errorText);
            VisibilityBindingAdapter.setGone(this.mboundView8, null, errorTextEmpty);
        }
        if ((dirtyFlags & 0x80200L) != 0) {
            VisibilityBindingAdapter.setGone(this.mboundView9, null, valueHidden);
        }
        if ((dirtyFlags & 0x80040L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, placeholderText);
        }
        // Included rows are executed after their variables are set above, so the new values reach
        // their views in this same pass.
        executeBindingsOn(this.mboundView13);
        executeBindingsOn(this.mboundView14);

        // A stub has a binding only after it has been inflated; before that, the stub gets nothing
        // from this pass.
        if (this.leftStub.getBinding() != null) {

            executeBindingsOn(this.leftStub.getBinding());

        }
        if (this.rightStub.getBinding() != null) {

            executeBindingsOn(this.rightStub.getBinding());

        }

    }

    /**
     * The argument is stored in errorText and marks 0x8, which sets the text of mboundView8 and
     * hides it when that text is null or empty.
     */
    @Override
    public void setTitleText(String errorText) {
        this.errorText = errorText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(TrackStatusCodes.titleText);
        super.requestRebind();
    }

    @Override
    public void setValueText(String placeholderText) {
        // Stored in placeholderText under bit 0x40, which ends up as messageView's text.
        this.placeholderText = placeholderText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(TrackStatusCodes.valueText);
        super.requestRebind();
    }

    @Override
    public void setShowTitle(Boolean showIcon) {
        this.showIcon = showIcon;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(TrackStatusCodes.showTitle);
        super.requestRebind();
    }

    @Override
    public void setShowValue(Boolean showValue) {
        // Stored in showDivider under bit 0x800; false or null sets mboundView2, which holds both
        // select rows, to gone.
        this.showDivider = showValue;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(TrackStatusCodes.showValue);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(Boolean showDivider) {
        // Stored in showValue under bit 0x200; false or null sets the progress bar mboundView9 to
        // gone.
        this.showValue = showDivider;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(TrackStatusCodes.showIcon);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(Boolean showTitle) {
        // Stored in showTitle under bit 0x80, which controls whether mboundView1 is shown.
        this.showTitle = showTitle;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(TrackStatusCodes.showDivider);
        super.requestRebind();
    }

    @Override
    public void setTitleObservable(YQObservableString titleObservable) {
        // Registration comes before the field is assigned, so the previous observable stops
        // reporting to slot 0 and the new one reports changes through onFieldChange.
        updateRegistration(0, titleObservable);
        this.titleObservable = titleObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TrackStatusCodes.titleObservable);
        super.requestRebind();
    }

    @Override
    public void setHintText(String valueText) {
        // Stored in valueText under bit 0x4, which becomes the hint of the first text input
        // layout.
        this.valueText = valueText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TrackStatusCodes.hintText);
        super.requestRebind();
    }

    @Override
    public void setNoteText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(TrackStatusCodes.noteText);
        super.requestRebind();
    }

    @Override
    public void setOnTitleClick(View.OnClickListener onValueClick) {
        // Stored in onValueClick under bit 0x40000, so this listener handles clicks on the second
        // select row.
        this.onValueClick = onValueClick;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(TrackStatusCodes.onTitleClick);
        super.requestRebind();
    }

    @Override
    public void setLabelText(String footerText) {
        // Stored in footerText under bit 0x10; executeBindings reads it into the local labelText
        // for the second row's title.
        this.footerText = footerText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TrackStatusCodes.labelText);
        super.requestRebind();
    }

    @Override
    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(TrackStatusCodes.descriptionText);
        super.requestRebind();
    }

    @Override
    public void setOnValueClick(View.OnClickListener onTitleClick) {
        // Stored in onTitleClick under bit 0x2000, so this listener handles clicks on the first
        // select row.
        this.onTitleClick = onTitleClick;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(TrackStatusCodes.onValueClick);
        super.requestRebind();
    }

    @Override
    public void setFooterText(String labelText) {
        // Stored in labelText under bit 0x1000; it becomes the first row's title.
        this.labelText = labelText;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(TrackStatusCodes.footerText);
        super.requestRebind();
    }

    @Override
    public void setErrorText(String errorMessage) {
        this.errorMessage = errorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(TrackStatusCodes.errorText);
        super.requestRebind();
    }

    @Override
    public void setValueObservable(YQObservableString valueObservable) {
        // Uses local field id 1, so this observable's notifications reach u0 and mark bit 0x2.
        updateRegistration(1, valueObservable);
        this.valueObservable = valueObservable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TrackStatusCodes.valueObservable);
        super.requestRebind();
    }

    @Override
    public void setPlaceholderText(String hintText) {
        this.hintText = hintText;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(TrackStatusCodes.placeholderText);
        super.requestRebind();
    }

    @Override
    public void setOnDetailClick(View.OnClickListener onDetailClick) {
        this.onDetailClick = onDetailClick;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(TrackStatusCodes.onDetailClick);
        super.requestRebind();
    }

    @Override
    public void setNoticeText(String noticeText) {
        // Writes the helper text immediately instead of through dirty flags, so invalidateAll and
        // later passes never reapply it; the caller has to set it again if it must change.
        this.mboundView4.setHelperText(noticeText);
    }

    @Override
    public void setActionText(String actionText) {
        // Stored under bit 0x20, which sets the button's label; its click listener comes
        // separately from setOnDetailClick under bit 0x400.
        this.actionText = actionText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(TrackStatusCodes.actionText);
        super.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        String[] includes = {"item_common_select_view", "item_common_select_view"};
        int[] includesChildId = {13, 14};
        int[] includesChildLayoutId = new int[]{BindingLayoutIds.item_common_select_view, BindingLayoutIds.item_common_select_view};
        // Both includes use the same select-row layout, so slots 13 and 14 are two separate
        // bindings of that layout inside mboundView2.
        sIncludes.setIncludes(2, includes, includesChildId, includesChildLayoutId);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIdsExtra.left_stub, 15);
        sViewsWithIds.put(ViewIdsExtra.right_stub, 16);
    }

}
