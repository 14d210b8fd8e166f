/*
 * Only looks up the captcha image and the code input and exposes them. bind() does nothing, so the
 * owner loads the picture into captchaImage and reads the typed code from codeInput itself.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds fragment_captcha_dialog, the captcha check: its picture and the code typed.
 */
public class FragmentCaptchaDialogBinding extends TrackLayoutBinding {
    public final ImageView captchaImage;
    public final EditText codeInput;

    public FragmentCaptchaDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        captchaImage = view(R.id.captchaImage);
        codeInput = view(R.id.codeInput);
    }

    @Override
    protected void bind() {
    }
}
