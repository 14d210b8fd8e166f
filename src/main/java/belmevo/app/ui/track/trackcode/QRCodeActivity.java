/*
 * Builds its layout in code as a centred column: a square QR image, a barcode strip a third as
 * tall, and the number as text. Both images come from one PicModelDecoder, where the boolean in
 * PicModel picks the code type, and each is decoded at the exact pixel size of its view. Without a
 * number the screen closes before any view is made.
 */
package belmevo.app.ui.track.trackcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import belmevo.app.ui.track.trackcode.qrcode.PicModel;
import belmevo.app.ui.track.trackcode.qrcode.PicModelDecoder;

/**
 * Shows a number ("trackNo" extra) as a QR code and as a Code 128 barcode, for a counter's scanner.
 */
public class QRCodeActivity extends AppCompatActivity {
    private ImageView qrCode;
    private ImageView barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String trackNo = getIntent().getStringExtra("trackNo");
        if (TextUtils.isEmpty(trackNo)) {
            finish();
            return;
        }
        // Sizes follow the screen width. Example: 1080 px gives side 720, padding 72 and a 720 by
        // 240 barcode.
        int side = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = side / 10;
        content.setPadding(padding, padding, padding, padding);
        qrCode = new ImageView(this);
        barcode = new ImageView(this);
        TextView number = new TextView(this);
        number.setText(trackNo);
        number.setGravity(Gravity.CENTER);
        content.addView(qrCode, new LinearLayout.LayoutParams(side, side));
        content.addView(barcode, new LinearLayout.LayoutParams(side, side / 3));
        content.addView(number);
        setContentView(content);
        PicModelDecoder decoder = new PicModelDecoder();
        // Decoding runs synchronously on the main thread inside onCreate, before the first frame
        // is drawn.
        show(qrCode, decoder.decode(new PicModel(trackNo, true), side, side, new Options()));
        show(barcode, decoder.decode(new PicModel(trackNo, false), side, side / 3, new Options()));
    }

    private static void show(ImageView view, Resource<Bitmap> image) {
        // A null resource leaves the image view empty rather than failing.
        if (image != null) {
            view.setImageBitmap(image.get());
        }
    }
}
