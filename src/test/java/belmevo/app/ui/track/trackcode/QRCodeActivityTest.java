/*
 * Renders the code page for one number and checks its two images. The first image's bitmap is
 * copied into an int pixel array, binarized by ZXing and decoded as a QR code, which must give
 * back the number. The second image only needs to have a drawable; it is not decoded.
 */
package belmevo.app.ui.track.trackcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The code image of a number: a QR code that reads back as the number, and a barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    @Test
    public void theQrCodeReadsBackAsTheNumber() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QRCodeActivity.class).putExtra("trackNo", "RB123456785CN");
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        // The content frame's first child is the page's root layout; its children 0 and 1 are
        // taken as the QR image and the barcode image, so reordering them in the layout breaks
        // these casts.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap qr = ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
        assertNotNull(((ImageView) content.getChildAt(1)).getDrawable());

        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // decode throws when no QR code is found, and the test then fails with that exception.
        assertEquals("RB123456785CN", new QRCodeReader().decode(image).getText());
    }
}
