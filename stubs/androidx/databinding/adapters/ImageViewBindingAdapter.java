// Stand-in for the data binding runtime's ImageViewBindingAdapter (androidx.databinding.adapters), whose library is
// not served; written from the app's binding classes.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
  public static void setImageDrawable(ImageView view, Drawable drawable) {
    view.setImageDrawable(drawable);
  }
}
