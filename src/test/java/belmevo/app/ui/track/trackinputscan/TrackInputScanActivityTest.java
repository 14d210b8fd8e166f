/*
 * Covers the scan screen without a camera. Two tests go through pickFromGallery, which builds the
 * screen, taps its first toolbar slot to start the gallery pick and answers it with a file URI.
 * The third asks the scanner's inner surface for its framing rectangle. A picture holding a QR
 * code must end the screen with RESULT_OK and the number under SCAN_RESULT, and a text file must
 * leave it open. The native graphics mode makes pixel writes and PNG encoding and decoding real,
 * so ZXing reads actual pixels.
 */
package belmevo.app.ui.track.trackinputscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import belmevo.app.R;

import static belmevo.app.ui.track.TrackTestSupport.settle;

/**
 * Scanning: the screen opens with the scanner library (this host has no camera), and a picture picked from
 * the gallery is decoded by ZXing into the answer (SCAN_RESULT).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackInputScanActivityTest {
    @Test
    public void aGalleryPictureIsDecoded() throws Exception {
        // encode gives a 300 by 300 matrix, quiet zone included, in which true marks a dark cell.
        BitMatrix matrix = new QRCodeWriter().encode("RB123456785CN", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Each true cell becomes opaque black and each false one opaque white, so the
                // picture matches the matrix pixel for pixel.
                picture.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the file keeps exactly these black
            // and white pixels.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // No settle follows the delivered result, so these checks expect the decode and the finish
        // to happen while the result is handled.
        TrackInputScanActivity activity = pickFromGallery(file);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("RB123456785CN", shadowOf(activity).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void aGalleryFileThatIsNoPictureKeepsTheScannerOpen() throws Exception {
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are plain text, not an image, so no picture can be decoded from the file
            // and the screen must stay open.
            out.write("RB123456785CN".getBytes("UTF-8"));
        }

        TrackInputScanActivity activity = pickFromGallery(file);

        assertFalse(activity.isFinishing());
    }

    @Test
    public void theScanFrameIsASquareOnATallSurface() {
        TrackInputScanActivity activity = Robolectric.buildActivity(TrackInputScanActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TrackInputScanActivity.class)).setup().get();
        // getBarcodeView reaches the surface inside the compound view so that its framing method
        // can be called directly.
        BarcodeView surface = (BarcodeView) ((CompoundBarcodeView) activity.findViewById(R.id.barcodeView)).getBarcodeView();

        // a portrait surface, 1000 px wide and 1600 px high
        Rect frame = surface.calculateFramingRect(new Rect(0, 0, 1000, 1600), new Rect(0, 0, 1000, 1600));

        // 800 is 0.8 of the narrower 1000 px side and is used for both edges, so the frame stays
        // square however tall the surface is.
        assertEquals(800, frame.width());
        assertEquals(800, frame.height());
    }

    /** Opens the scanner, picks {@code file} in its gallery and gives the scanner back. */
    private static TrackInputScanActivity pickFromGallery(File file) {
        TrackInputScanActivity activity = Robolectric.buildActivity(TrackInputScanActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TrackInputScanActivity.class)).setup().get();
        settle();
        activity.findViewById(R.id.menuSlot0).performClick(); // the gallery
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The file's URI comes back as the result data with RESULT_OK, as a gallery app's answer
        // would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return activity;
    }
}
