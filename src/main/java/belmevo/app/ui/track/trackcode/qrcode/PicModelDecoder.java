/*
 * Glide decoder that draws a PicModel into a Bitmap on demand instead of reading bytes, and it
 * accepts every PicModel.
 */
package belmevo.app.ui.track.trackcode.qrcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

public class PicModelDecoder implements ResourceDecoder<PicModel, Bitmap> {
    @Override
    public Resource<Bitmap> decode(PicModel source, int width, int height, Options options) {
        Bitmap bitmap;
        if (source.isQrCode()) {
            // QR output is square, so only the requested width is passed; the barcode uses both
            // width and height.
            bitmap = CodeBitmaps.encodeQrWithLogo(source.getTrackNo(), width);
        } else {
            bitmap = CodeBitmaps.encodeCode128(source.getTrackNo(), width, height);
        }
        // A null bitmap from a failed QR encode is reported to Glide as a null resource.
        return bitmap != null ? new SimpleResource<>(bitmap) : null;
    }

    @Override
    public boolean handles(PicModel source, Options options) {
        return true;
    }
}
