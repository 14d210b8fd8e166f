/*
 * Drives the floating entrance's views directly rather than through dirty flags: each setter
 * stores its value and writes it to its view at once. Because it extends PlainBinding, setVariable
 * rejects every id, so only these setters change the views. Since they touch views, they must be
 * called on the main thread.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.uikit.R;
import belmevo.app.uikit.binding.adapter.ImageBindingAdapter;

/**
 * The floating campaign entrance: an image with a title under it and a close button.
 */
public class ViewCampaignFloatingEntranceBinding extends PlainBinding {
    public final ImageView image;
    public final TextView titleText;
    public final View close;
    private String mTitle;
    private String mImageUrl;
    private View.OnClickListener mOnEntranceClick;
    private View.OnClickListener mOnCloseClick;

    public ViewCampaignFloatingEntranceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Views are looked up once here; a layout that lacks one of these ids leaves that field
        // null, and its setter would then throw.
        image = root.findViewById(R.id.image);
        titleText = root.findViewById(R.id.title);
        close = root.findViewById(R.id.close);
    }

    public String getTitle() {
        // Returns the last value passed in, not text read back from the view.
        return mTitle;
    }

    public void setTitle(String text) {
        mTitle = text;
        titleText.setText(text);
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String url) {
        mImageUrl = url;
        // Only the URL is passed; the other five adapter arguments are null.
        ImageBindingAdapter.loadImage(image, url, null, null, null, null, null);
    }

    public View.OnClickListener getOnEntranceClick() {
        return mOnEntranceClick;
    }

    public void setOnEntranceClick(View.OnClickListener listener) {
        mOnEntranceClick = listener;
        // Only the image takes entrance clicks; the title text does not.
        image.setOnClickListener(listener);
    }

    public View.OnClickListener getOnCloseClick() {
        return mOnCloseClick;
    }

    public void setOnCloseClick(View.OnClickListener listener) {
        mOnCloseClick = listener;
        // A null listener removes the close button's listener.
        close.setOnClickListener(listener);
    }
}
