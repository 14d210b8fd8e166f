package belmevo.app.backendpay.model;

import com.google.gson.annotations.SerializedName;

/**
 * A membership plan on sale (from /api/member/plans): its product id (the SKU), plan item id
 * (4000-4999 are membership plans), whether it is billed monthly, level, key, prices and tag.
 */
public class InAppModel implements SkuModel {
    @SerializedName("productId")
    public String productId;
    @SerializedName("itemId")
    public int itemId;
    @SerializedName("monthly")
    public boolean monthly;
    @SerializedName("level")
    public int level;
    @SerializedName("key")
    public String key;
    @SerializedName("price")
    public double price;
    @SerializedName("originalPrice")
    public double originalPrice;
    @SerializedName("currency")
    public String currency;
    @SerializedName("tag")
    public String tag;

    public String getSku() {
        return productId;
    }

    public int getItemId() {
        return itemId;
    }

    public boolean isMonthly() {
        return monthly;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public String key() {
        return key;
    }
}
