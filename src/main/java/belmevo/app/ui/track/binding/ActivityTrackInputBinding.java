/*
 * Hand-written data binding for the add-numbers card. Typed setters store values in fields, mark
 * the binding dirty and request a rebind, and executeBindings later copies every stored value onto
 * the views in one pass. The selected flag switches between the multi-line input with its count
 * and the single-line input, and it also hides the lazily inflated tips stub. The label observable
 * is the exception: it is linked to both input fields at once and never goes through a rebind.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import belmevo.app.R;
import belmevo.app.uikit.databinding.observable.YQObservableString;

/**
 * Binds activity_track_input, the card of the add-numbers screen: the carrier header (shown while the keyboard is
 * up), one input for a single number or one for many (with their count), the letter/digit and clean-up buttons,
 * the carrier row, the query button and the stub of the remark and tag row.
 */
public class ActivityTrackInputBinding extends TrackCardBinding {
    /**
     * Looked up by this class rather than the superclass; the letters button gets the copy click
     * and the digits button the action click.
     */
    private final Button lettersButton;
    private final Button digitsButton;
    private final TextView detailView;

    public ActivityTrackInputBinding(DataBindingComponent component, View root) {
        // The superclass receives the shared views by id; contentStub is used right after, so it
        // must be set by this call.
        super(component, root, 0, root.findViewById(R.id.titleView), root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.actionButton), root.findViewById(R.id.closeButton),
                new ViewStubProxy((ViewStub) root.findViewById(R.id.contentStub)), root.findViewById(R.id.cardView),
                root.findViewById(R.id.inputField), root.findViewById(R.id.summaryView), root.findViewById(R.id.headerLayout),
                root.findViewById(R.id.footerLayout), root.findViewById(R.id.secondInputField), root.findViewById(R.id.scrollView));
        lettersButton = root.findViewById(R.id.lettersButton);
        digitsButton = root.findViewById(R.id.digitsButton);
        detailView = root.findViewById(R.id.detailView);
        // Each stub proxy is given its containing binding before the root tag is set.
        contentStub.setContainingBinding(this);
        // The tips stub is created here, not passed to the superclass as contentStub is.
        tipsStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.tipsStub));
        tipsStub.setContainingBinding(this);
        // Tagging the root last means every view field is already assigned.
        setRootTag(root);
    }

    /**
     * Starts true, so the first pending-bindings check reports work and the first executeBindings
     * runs.
     */
    private boolean dirty = true;
    private String headerText;
    private String titleText;
    private String subtitleText;
    private View.OnClickListener onItemClick;

    /**
     * The flag is set under the lock, but requestRebind is called outside it.
     */
    private void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        changed();
    }

    /**
     * Links both inputs to the observable straight away and does not mark the binding dirty, so
     * text flows through TextFieldLink, not through executeBindings.
     */
    @Override
    public void setLabelObservable(YQObservableString labelObservable) {
        this.labelObservable = labelObservable;
        TextFieldLink.link(inputField, labelObservable);
        TextFieldLink.link(secondInputField, labelObservable);
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        changed();
    }

    @Override
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        changed();
    }

    @Override
    public void setHintText(String hintText) {
        this.hintText = hintText;
        changed();
    }

    @Override
    public void setValueText(String valueText) {
        this.valueText = valueText;
        changed();
    }

    @Override
    public void setDetailText(String detailText) {
        this.detailText = detailText;
        changed();
    }

    @Override
    public void setOnEditClick(View.OnClickListener onEditClick) {
        this.onEditClick = onEditClick;
        changed();
    }

    @Override
    public void setOnCopyClick(View.OnClickListener onCopyClick) {
        this.onCopyClick = onCopyClick;
        changed();
    }

    @Override
    public void setOnActionClick(View.OnClickListener onActionClick) {
        this.onActionClick = onActionClick;
        changed();
    }

    @Override
    public void setOnDeleteClick(View.OnClickListener onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
        changed();
    }

    @Override
    public void setOnFooterClick(View.OnClickListener onFooterClick) {
        this.onFooterClick = onFooterClick;
        changed();
    }

    @Override
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        changed();
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        changed();
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        changed();
    }

    @Override
    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        changed();
    }

    /**
     * Every id is rejected, so values can only arrive through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Works like any setter: one dirty mark and one rebind request.
     */
    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    /**
     * No observable field is registered here, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag before binding lets a setter that runs during the pass mark the
        // binding dirty again and request another pass.
        synchronized (this) {
            dirty = false;
        }
        // many numbers: the multi-line field and the count; one number: the single-line field
        inputField.setVisibility(selected ? View.VISIBLE : View.GONE);
        summaryView.setVisibility(selected ? View.VISIBLE : View.GONE);
        secondInputField.setVisibility(selected ? View.GONE : View.VISIBLE);
        // The tips row follows the single-number field, so it is shown only when selected is
        // false.
        tipsStubVisibility(!selected);
        // The count is maxLines over a fixed 10; e.g. maxLines 3 shows 3/10.
        summaryView.setText(maxLines + "/10");
        // The multi-line field takes its hint from subtitleText and the single-line field from
        // titleText.
        inputField.setHint(subtitleText);
        secondInputField.setHint(titleText);
        // A non-null headerText replaces both the title and the detail text; e.g. header "A",
        // label "B" and detail "C" show A in both views.
        titleView.setText(headerText == null ? labelText : headerText);
        subtitleView.setText(valueText);
        detailView.setText(headerText == null ? detailText : headerText);
        // Listeners are set on every pass, so a stored null listener clears the view's listener.
        lettersButton.setOnClickListener(onCopyClick);
        digitsButton.setOnClickListener(onActionClick);
        closeButton.setOnClickListener(onEditClick);
        footerLayout.setOnClickListener(onFooterClick);
        actionButton.setOnClickListener(onItemClick);
    }

    /** The remark and tag row applies to one number only. */
    private void tipsStubVisibility(boolean visible) {
        // Before inflation there is no view to change, so the call has no effect; only passes
        // after inflation apply the visibility.
        if (tipsStub.isInflated()) {
            tipsStub.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
