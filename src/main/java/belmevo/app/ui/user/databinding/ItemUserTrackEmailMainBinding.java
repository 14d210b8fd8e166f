/*
 * Keeps one row's address and the delete listener the caller hands in, and applies both in bind().
 * What a delete click does is entirely up to that listener.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_user_track_email_main, one tracking e-mail: the address and its delete button.
 */
public class ItemUserTrackEmailMainBinding extends UserBinding {
    private final TextView emailView;
    private final View deleteView;
    private String email;
    private View.OnClickListener deleteClick;

    public ItemUserTrackEmailMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        emailView = root.findViewById(R.id.email);
        deleteView = root.findViewById(R.id.delete);
    }

    public void setEmail(String email) {
        this.email = email;
        changed();
    }

    public void setDeleteClick(View.OnClickListener deleteClick) {
        this.deleteClick = deleteClick;
        changed();
    }

    @Override
    protected void bind() {
        text(emailView, email);
        // The listener is attached again on every pass, and a null deleteClick removes it.
        deleteView.setOnClickListener(deleteClick);
    }
}
