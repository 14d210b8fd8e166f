/*
 * Turns a tracking number into a bitmap: either a Code 128 barcode, or a QR code with a logo drawn
 * over its centre. ZXing builds a BitMatrix, which is then copied pixel by pixel into an ARGB_8888
 * Bitmap of opaque black and white. Both methods are static and share no state. PicModelDecoder
 * picks one of them for each request and passes the target size through.
 */
package belmevo.app.ui.track.trackcode.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import belmevo.app.ui.track.TrackIcons;
import belmevo.app.uikit.utils.ViewUtils;

public class CodeBitmaps {

    /**
     * Bars are widened by a whole-number factor rather than scaled, so edges stay sharp but the
     * output may be narrower than the requested width.
     */
    public static Bitmap encodeCode128(String trackNo, int width, int height) {
        Code128Writer writer = new Code128Writer();
        boolean[] code = writer.encode(trackNo);
        int dataLength = code.length;
        // Ten extra modules are added to the pattern length when dividing the width, and the width
        // is raised to at least that total, so multiple is never below 1. Example: a 90-module
        // pattern and width 400 give multiple = 400 / 100 = 4 and a 400-pixel-wide matrix.
        int blank = 10;
        width = Math.max(width, dataLength + blank);
        height = Math.max(1, height);
        int multiple = width / (dataLength + blank);
        BitMatrix output = new BitMatrix((dataLength + blank) * multiple, height);
        // Module i becomes the strip of columns starting at l = i * multiple; only true modules
        // set black regions, and every other column stays white.
        for (int i = 0, l = 0; i < dataLength; i++, l += multiple) {
            if (code[i]) {
                output.setRegion(l, 0, multiple, height);
            }
        }

        // The enclosing rectangle of the set bits ends at the last bar, so the blank columns after
        // it are not copied; rec[2] and rec[3] give the copied width and height.
        int[] rec = output.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];
        int[] pixels = new int[resWidth * resHeight];
        for (int y = 0; y < resHeight; y++) {
            int offset = y * resWidth;
            for (int x = 0; x < resWidth; x++) {
                pixels[offset + x] = output.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        final Bitmap bitmap = Bitmap.createBitmap(resWidth, resHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, resWidth, 0, 0,
                resWidth, resHeight);
        return bitmap;
    }

    /**
     * The result is a square of size pixels, and the logo resource is decoded again on every call.
     */
    public static Bitmap encodeQrWithLogo(String trackNo, int size) {
        Bitmap logoSource = BitmapFactory.decodeResource(ViewUtils.getResources(), TrackIcons
                .qrLogo);
        try {
            // The logo covers a square of side 2 * logoScale, about a fifth of the code's side.
            // Example: size 300 gives logoScale 30 and a 60 by 60 logo.
            int logoScale = size / 10;
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // A zero margin removes the quiet zone, and level H error correction lets the code
            // still decode with its centre hidden under the logo.
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(trackNo, BarcodeFormat.QR_CODE, size, size, hints);
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            // resWidth and resHeight are the centre of the matrix, not sizes of the result.
            int resWidth = matrixWidth / 2;
            int resHeight = matrixHeight / 2;

            Matrix matrix = new Matrix();
            // Scaling to logoScale * 2 on each axis stretches the logo to a square whatever its
            // aspect ratio.
            matrix.setScale(logoScale * 2.0f / logoSource.getWidth(), logoScale * 2.0f / logoSource.getHeight());
            final Bitmap logo = Bitmap.createBitmap(
                    logoSource, 0, 0,
                    logoSource.getWidth(), logoSource.getHeight(),
                    matrix,
                    false);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // logo放在中心
                    if (x > resWidth - logoScale && x < resWidth + logoScale && y > resHeight - logoScale && y < resHeight + logoScale) {
                        // Because the bounds are strict, the covered square runs from centre -
                        // logoScale + 1 to centre + logoScale - 1, so logo coordinates run from 1
                        // to 2 * logoScale - 1. Example: size 300, centre 150, x = 121 reads logo
                        // column 121 - 150 + 30 = 1.
                        pixels[y * size + x] = logo.getPixel(x - resWidth + logoScale, y - resHeight + logoScale);
                    } else {
                        // 此处可以修改二维码的颜色，可以分别制定二维码和背景的颜色；
                        if (bitMatrix.get(x, y)) {
                            pixels[y * size + x] = 0xff000000;
                        } else {
                            pixels[y * size + x] = 0xffffffff;  // 背景颜色
                        }
                    }
                }
            }
            final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
