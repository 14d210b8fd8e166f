package belmevo.app.uikit.binding.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The image binding adapter of the layouts: a drawable is shown as is; otherwise the url is
 * loaded, with the placeholder while loading and the error image when it fails, resized to
 * width x height when both are given.
 */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url, Drawable drawable, Drawable placeholder, Drawable error,
                                 Integer width, Integer height) {
        if (drawable != null || url == null) {
            view.setImageDrawable(drawable != null ? drawable : placeholder);
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        if (width != null && height != null) {
            options = options.override(width, height);
        }
        Glide.with(view).load(url).apply(options).into(view);
    }
}
