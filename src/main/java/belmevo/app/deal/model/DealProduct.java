/*
 * Gson model for one deal product, mapped from short JSON keys. It shares the merchant keys
 * "m_id", "m_n", "m_iu" and the "lt" title key with DealListing. LIST_TYPE lets Gson read a whole
 * JSON array of products into a typed list.
 */
package belmevo.app.deal.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 商品实体
 */

public class DealProduct {

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime so that Gson can
     * build DealProduct elements.
     */
    public static final Type LIST_TYPE = new TypeToken<List<DealProduct>>() {
    }.getType();
    @SerializedName("m_id")
    private String merchantId;
    @SerializedName("m_n")
    private String merchantName;
    @SerializedName("m_iu")
    private String merchantIconUrl;
    @SerializedName("p_id")
    private String productId;
    @SerializedName("p_n")
    private String productName;
    @SerializedName("p_iu")
    private String productImageUrl;
    @SerializedName("p_pu")
    private String productPageUrl;
    /**
     * Both prices are stored as parsed doubles. A missing key leaves 0.0, so a product without
     * "p_p" reports a price of 0.
     */
    @SerializedName("p_rp")
    private double retailPrice;
    @SerializedName("p_p")
    private double price;
    /**
     * The currency code and its display symbol arrive as separate strings and are not derived from
     * each other.
     */
    @SerializedName("p_cur")
    private String currency;
    @SerializedName("p_cs")
    private String currencySymbol;
    /**
     * Both counts are ints that default to 0 when their key is absent.
     */
    @SerializedName("p_d")
    private int discount;
    @SerializedName("p_wc")
    private int wishCount;
    @SerializedName("lt")
    private String title;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getDiscount() {
        return discount;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }

    /** The log tag of the item: its signed title (see DealsAPIUtils). */
    public String getLogTag() {
        return title;
    }
}
