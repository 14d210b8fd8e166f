/*
 * Holds four optional filter values for the tracking list (waybill type, carrier, category tag and
 * package status) as nullable Integers. The @SerializedName keys let Gson read and write them
 * under these exact JSON names.
 */
package belmevo.app.ui.track.filter;

import com.google.gson.annotations.SerializedName;

public class TrackQueryFilter {
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Integer rather than int, so an absent value stays null instead of 0.
     */
    @SerializedName(value = "type")
    private Integer type;   //运单类型


    public Integer getCarrier() {
        return carrier;
    }

    public void setCarrier(Integer carrier) {
        this.carrier = carrier;
    }

    @SerializedName(value = "carrier")
    private Integer carrier;   //运输商

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    @SerializedName(value = "category")
    private Integer category; //标签

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    @SerializedName(value = "packageStatus")
    private Integer packageStatus;  //包裹状态
}
