/*
 * Holds one drawable and hands it to the root VerificationView on each rebind pass. The root is
 * cast once in the constructor, so the layout root must be of that class.
 */
package belmevo.app.ui.user.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import belmevo.app.ui.base.widget.VerificationView;

/**
 * Binds verification_view, a form's verification picture.
 */
public class VerificationViewBinding extends UserBinding {
    public final VerificationView verificationView;
    private Drawable image;

    public VerificationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        verificationView = (VerificationView) root;
    }

    public void setImage(Drawable image) {
        this.image = image;
        changed();
    }

    @Override
    protected void bind() {
        // The drawable is passed as it is, null included.
        verificationView.setImageDrawable(image);
    }
}
