package belmevo.app.kit.arch.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.user.ErrorStrings;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * A form model with a verification picture: load(10086) fetches a new picture for the form's step
 * instead of sending the form, and the picture's row shows once there is a picture (or the error image,
 * which a tap retries). A picture answers one request only, so every server reply fetches the next one.
 */
public abstract class ApiViewModel extends BaseViewModel {
    public static final int REQUEST_VERIFICATION_IMAGE = 10086;

    /** The text typed from the verification picture. */
    public final ObservableField<String> verificationCode = new ObservableField<>("");
    public final ObservableField<Drawable> verificationImage = new ObservableField<>();
    public final ObservableBoolean verificationVisible = new ObservableBoolean(false);
    public final ObservableField<String> serverError = new ObservableField<>();
    private int step;

    public void setStep(int step) {
        this.step = step;
    }

    @Override
    public void load(int requestCode) {
        if (requestCode == REQUEST_VERIFICATION_IMAGE) {
            loadVerificationImage();
        } else {
            super.load(requestCode);
        }
    }

    /** Called with the data of each server reply. */
    public void onDataReceived(Object data) {
        loadVerificationImage();
    }

    private void loadVerificationImage() {
        AppContainer.getInstance().getRequestManager().add(AppContainer.getInstance().getAccountService().getVerificationImage(step,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        verificationImage.set(new BitmapDrawable(AppContext.getContext().getResources(), bitmap));
                        verificationVisible.set(true);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        verificationImage.set(ViewUtils.getDrawable(ErrorStrings.verifyImageError));
                        verificationVisible.set(true);
                    }
                }));
    }
}
