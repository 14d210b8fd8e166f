package belmevo.app.commonbusinesslayer.carrier;

import com.google.gson.annotations.SerializedName;

/**
 * A carrier the backend can track with: its id, names, web site and the country it serves (an id of the country
 * table; 0 for international carriers, which are listed under their own name).
 */
public class Carrier {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
    @SerializedName("country")
    public int country;
    /** false: shown for information only, it can't be chosen for a query. */
    @SerializedName("queryable")
    public boolean queryable = true;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** The carrier's web site host, shown under its name. */
    public String getDetail() {
        if (url == null) {
            return "";
        }
        return url.replaceFirst("^https?://", "").replaceFirst("/.*$", "");
    }

    public String getUrl() {
        return url;
    }
}
