package belmevo.app.commonbusinesslayer.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * A campaign entrance from the app's config: titles, light and dark images, the route it opens,
 * and whether (and until when) it may be shown.
 */
public class CommonEntrance {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName(value = "defaultTitle", alternate = {"englishText"})
    private String defaultTitle;
    @SerializedName("image")
    private String image;
    @SerializedName("darkImage")
    private String darkImage;
    @SerializedName(value = "route", alternate = {"link"})
    private String route;
    @SerializedName("available")
    private Boolean available;
    @SerializedName("endTime")
    private long endTime;

    /** The entrance's key: its id, else its route. */
    public String getId() {
        return id != null ? id : route;
    }

    public String getTitle() {
        return title;
    }

    public String getDefaultTitle() {
        return defaultTitle != null ? defaultTitle : title;
    }

    public String image() {
        return image;
    }

    public String darkImage() {
        return darkImage;
    }

    public String route() {
        return route;
    }

    /** The link a click opens. */
    public String getJumpInfo() {
        return route;
    }

    /** Enabled by the config and not past its end time (0: none). */
    public boolean isAvailable(long now) {
        return !Boolean.FALSE.equals(available) && (endTime == 0 || now < endTime);
    }
}
