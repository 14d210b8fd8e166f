package belmevo.app.commonbusinesslayer.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * A campaign the result page advertises: its texts, the link it opens, its picture and when it ends (ms).
 */
public class CampaignItem {
    @SerializedName("id")
    public String id;
    @SerializedName("chineseText")
    public String chineseText;
    @SerializedName("englishText")
    public String englishText;
    @SerializedName("link")
    public String link;
    @SerializedName("image")
    public String image;
    @SerializedName("endTime")
    public long endTime;

    public String getChineseText() {
        return chineseText;
    }

    public String getEnglishText() {
        return englishText;
    }

    public String getLink() {
        return link;
    }
}
