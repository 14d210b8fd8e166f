/*
 * Wraps the scanning layout: a barcode camera view, a title and hint over it, and a torch button.
 * The setters for title, hint, torch listener and flash availability store the value and call
 * changed(), and bind() pushes those fields into the views. The torch state instead takes effect
 * at once in setTorchOn. The barcode view is public so the owner drives scanning on it directly.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import belmevo.app.R;

/**
 * Binds content_input_scan: the camera preview, the title and hint over it, and the torch switch.
 */
public class ContentInputScanBinding extends TrackLayoutBinding {
    public final CompoundBarcodeView barcodeView;
    private final TextView titleView;
    private final TextView hintView;
    private final ImageButton torchButton;
    private String title;
    private String hint;
    private View.OnClickListener torchClickListener;
    private boolean torchOn;
    private boolean flashAvailable;

    public ContentInputScanBinding(DataBindingComponent component, View root) {
        super(component, root);
        barcodeView = view(R.id.barcodeView);
        titleView = view(R.id.titleView);
        hintView = view(R.id.hintView);
        torchButton = view(R.id.torchButton);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setHint(String hint) {
        this.hint = hint;
        changed();
    }

    public void setTorchClickListener(View.OnClickListener torchClickListener) {
        this.torchClickListener = torchClickListener;
        changed();
    }

    /**
     * Bypasses changed() and bind(): it sets the button's selected state and switches the camera
     * torch in the same call, so both reflect the same value. isTorchOn reports the last value
     * passed here.
     */
    public void setTorchOn(boolean torchOn) {
        this.torchOn = torchOn;
        torchButton.setSelected(torchOn); if (torchOn) barcodeView.setTorchOn(); else barcodeView.setTorchOff();
    }

    public void setFlashAvailable(boolean flashAvailable) {
        this.flashAvailable = flashAvailable;
        changed();
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(hintView, hint);
        torchButton.setOnClickListener(torchClickListener);
        // The torch button is shown only while flashAvailable is true. The field starts false, so
        // the button stays hidden until the owner reports a flash.
        visible(torchButton, flashAvailable);
    }
}
