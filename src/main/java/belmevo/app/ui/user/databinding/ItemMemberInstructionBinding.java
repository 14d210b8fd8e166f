/*
 * Fills one numbered instruction row. setIndex and setContent store the number and the text and
 * call changed(), and bind() writes both into their text views.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_member_instruction, a numbered note: its number ("3.") and its text.
 */
public class ItemMemberInstructionBinding extends UserBinding {
    /**
     * Public, unlike the index view, so code outside the binding can work on the content view
     * directly.
     */
    public final TextView contentText;
    private final TextView indexView;
    private String index;
    /**
     * Typed as CharSequence rather than String, so a styled Spanned value is accepted as well as a
     * plain string.
     */
    private CharSequence content;

    public ItemMemberInstructionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        indexView = root.findViewById(R.id.index);
        contentText = root.findViewById(R.id.content);
    }

    public void setIndex(String index) {
        this.index = index;
        changed();
    }

    public void setContent(CharSequence content) {
        this.content = content;
        changed();
    }

    @Override
    protected void bind() {
        text(indexView, index);
        text(contentText, content);
    }
}
