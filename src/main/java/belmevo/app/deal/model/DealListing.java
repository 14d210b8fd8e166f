/*
 * Gson model for one deal list entry. The SerializedName annotations map short JSON keys onto
 * these fields, and LIST_TYPE gives Gson the generic list type it needs to read a whole array.
 */
package belmevo.app.deal.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DealListing {

    /**
     * An anonymous TypeToken subclass keeps the List element type at runtime, which List.class
     * alone would lose.
     */
    public static final Type LIST_TYPE = new TypeToken<List<DealListing>>() {
    }.getType();
    @SerializedName("l_id")
    private String listId;
    @SerializedName("l_n")
    private String listName;
    @SerializedName("m_id")
    private String merchantId;
    @SerializedName("m_n")
    private String merchantName;
    @SerializedName("m_iu")
    private String merchantIconUrl;
    @SerializedName("l_co")
    private String country;
    @SerializedName("lt")
    private String title;
    /**
     * Primitive fields take their Java defaults when their key is absent: false for the flags and
     * 0 for expireTime and dealDays.
     */
    @SerializedName("l_fs")
    private boolean freeShipping;
    @SerializedName("l_hd")
    private boolean hasDiscount;
    @SerializedName("l_et")
    private long expireTime;
    @SerializedName("l_d")
    private int dealDays;

    public String getCountry() {
        return country;
    }

    public int getDealDays() {
        return dealDays;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public String getTitle() {
        return title;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /** The log tag of the item: its signed title (see DealsAPIUtils). */
    public String getLogTag() {
        return title;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
