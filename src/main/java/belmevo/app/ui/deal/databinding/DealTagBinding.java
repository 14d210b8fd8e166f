/*
 * Binds a product card and offers several setter names per field, so different lists can bind the
 * same layout; each alias forwards to one base setter. Optional texts (badge, merchant and
 * original price) pass through show, which hides them when empty. Name and price are written as
 * given and are never hidden here.
 */
package belmevo.app.ui.deal.databinding;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.binding.adapter.ImageBindingAdapter;

/**
 * A product card: image, discount badge, merchant, name, price and the struck-through retail
 * price. The setters answer under the names of each list that shows the card.
 */
public class DealTagBinding extends DealFieldBinding {
    private final ImageView image;
    private final TextView badge;
    private final TextView merchant;
    private final TextView price;
    private final TextView originalPrice;

    public DealTagBinding(DataBindingComponent component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
        badge = root.findViewById(R.id.label);
        merchant = root.findViewById(R.id.subtitle);
        price = root.findViewById(R.id.price);
        originalPrice = root.findViewById(R.id.more);
        // The strike-through flag is set once at construction and stays, because later setText
        // calls do not reset paint flags.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Null or empty text hides the view with GONE, and any other text shows it; for example,
     * "-20%" makes the badge visible.
     */
    private static void show(TextView view, String value) {
        view.setText(value);
        view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setImageUrl(String url) {
        // Only the URL is passed; the other loadImage arguments are left null.
        ImageBindingAdapter.loadImage(image, url, null, null, null, null, null);
    }

    public void setBadgeText(String value) {
        show(badge, value);
    }

    public void setDiscount(String value) {
        setBadgeText(value);
    }

    public void setDiscountText(String value) {
        setBadgeText(value);
    }

    public void setMerchantName(String value) {
        show(merchant, value);
    }

    public void setProductName(String value) {
        text.setText(value);
    }

    public void setName(String value) {
        setProductName(value);
    }

    /**
     * Price text is set as given, including null, and the view is not hidden.
     */
    public void setPriceText(String value) {
        price.setText(value);
    }

    public void setPrice(String value) {
        setPriceText(value);
    }

    public void setOriginalPriceText(String value) {
        show(originalPrice, value);
    }

    public void setOriginalPrice(String value) {
        setOriginalPriceText(value);
    }

    public void setRetailPrice(String value) {
        setOriginalPriceText(value);
    }

    public void setOnItemClick(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
    }

    public void setOnClick(View.OnClickListener listener) {
        setOnItemClick(listener);
    }
}
