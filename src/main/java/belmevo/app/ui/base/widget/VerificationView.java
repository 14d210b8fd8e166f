package belmevo.app.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a form's verification picture; a tap asks for a new one.
 */
public class VerificationView extends AppCompatImageView {
    public VerificationView(Context context) {
        super(context);
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
