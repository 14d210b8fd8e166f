/*
 * Shows a labelled memo field with a tag slot that holds either an add-tag button or the chosen
 * tag. Most setters only store their value and call changed(), so the views catch up on the next
 * rebind, when bind copies every stored value across. setMaxLength and setMemoText act on the
 * EditText at once instead.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.databinding.observable.YQObservableString;

/**
 * Binds view_common_edit_memo, the alias/memo field with its tag (add a tag, or tap the tag to change it).
 */
public class ViewCommonEditMemoBinding extends TrackLayoutBinding {
    private final TextView labelView;
    public final EditText memoInput;
    private final ImageButton addTagButton;
    private final TextView tagView;
    private String label;
    private String hint;
    private int maxLength;
    private YQObservableString memoText;
    private View.OnClickListener onAddTagClick;
    private String tagName;
    private Drawable tagIcon;
    private View.OnClickListener onTagClick;

    public ViewCommonEditMemoBinding(DataBindingComponent component, View root) {
        super(component, root);
        labelView = view(R.id.labelView);
        memoInput = view(R.id.memoInput);
        addTagButton = view(R.id.addTagButton);
        tagView = view(R.id.tagView);
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    public void setHint(String hint) {
        this.hint = hint;
        changed();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Takes effect at once without a rebind. withMaxLength swaps out any earlier length limit,
        // so calling with 50 and then 20 leaves one limit of 20 rather than both.
        memoInput.setFilters(withMaxLength(memoInput.getFilters(), maxLength));
    }

    public void setMemoText(YQObservableString memoText) {
        this.memoText = memoText;
        // Links the field to the EditText straight away through TextFieldLink, so typed text flows
        // back into memoText; bind never touches the memo text.
        twoWay(memoInput, memoText);
    }

    public void setOnAddTagClick(View.OnClickListener onAddTagClick) {
        this.onAddTagClick = onAddTagClick;
        changed();
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
        changed();
    }

    public void setTagIcon(Drawable tagIcon) {
        this.tagIcon = tagIcon;
        changed();
    }

    public void setOnTagClick(View.OnClickListener onTagClick) {
        this.onTagClick = onTagClick;
        changed();
    }

    /** The filters with the length limit replaced by this one. */
    private static android.text.InputFilter[] withMaxLength(android.text.InputFilter[] filters, int maxLength) {
        java.util.List<android.text.InputFilter> list = new java.util.ArrayList<>();
        for (android.text.InputFilter f : filters) {
            if (!(f instanceof android.text.InputFilter.LengthFilter)) {
                list.add(f);
            }
        }
        // Other filters keep their order and the new limit goes last.
        list.add(new android.text.InputFilter.LengthFilter(maxLength));
        return list.toArray(new android.text.InputFilter[0]);
    }

    @Override
    protected void bind() {
        text(labelView, label);
        memoInput.setHint(hint);
        addTagButton.setOnClickListener(onAddTagClick);
        // Exactly one of the two is shown: a null tagName shows the add button and hides the tag,
        // while any non-null name, even an empty one, shows the tag.
        text(tagView, tagName); visible(tagView, tagName != null); visible(addTagButton, tagName == null);
        tagView.setCompoundDrawablesWithIntrinsicBounds(tagIcon, null, null, null);
        tagView.setOnClickListener(onTagClick);
    }
}
