package belmevo.app.service.track.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A number as the signed-in account keeps it on the server: its remote id, title, memo, label, priority, date
 * (yyyy-MM-dd) and package state.
 */
public class TrackInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("trackNo")
    private String title;
    @SerializedName("memo")
    private String memo;
    @SerializedName("label")
    private String label;
    @SerializedName("priority")
    private Integer priority;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMemo() {
        return memo;
    }

    public String getLabel() {
        return label;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }
}
