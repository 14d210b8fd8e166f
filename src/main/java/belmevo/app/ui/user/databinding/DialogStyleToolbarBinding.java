/*
 * Binds the toolbar of a dialog-styled page. The setters keep the title and the close handler and
 * call changed(); bind() writes the title into its text view and hands the handler to the
 * toolbar's navigation button.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds dialog_style_toolbar, the toolbar of a page shown like a dialog: title and close (navigation).
 */
public class DialogStyleToolbarBinding extends UserBinding {
    public final Toolbar toolbar;
    private final TextView titleView;
    private String title;
    private View.OnClickListener closeClick;

    public DialogStyleToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root view must itself be the Toolbar. Any other root makes this cast throw
        // ClassCastException.
        toolbar = (Toolbar) root;
        titleView = root.findViewById(R.id.title);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setOnCloseClick(View.OnClickListener closeClick) {
        this.closeClick = closeClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        toolbar.setNavigationOnClickListener(closeClick);
    }
}
