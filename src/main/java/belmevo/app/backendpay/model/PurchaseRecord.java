package belmevo.app.backendpay.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the member's subscriptions (from /api/member/records): its SKU and status (1 bought in the
 * app, 2 bought on the web, 3 bought in the app store).
 */
public class PurchaseRecord {
    @SerializedName("sku")
    public String sku;
    @SerializedName("status")
    public int status;

    public String getSku() {
        return sku;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "PurchaseRecord{sku=" + sku + ", status=" + status + "}";
    }
}
