package belmevo.app.commonbusinesslayer.carrier;

import com.google.gson.annotations.SerializedName;

/**
 * A carrier of the carrier table: its id, name, whether it is a group of carriers, and from the details list its
 * web site and the country it serves (an id of the country table; 0 for international carriers, which are listed
 * under their own name).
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
    /** A group entry stands for its carriers (flag 1 in the carrier table). */
    public boolean group;

    /** For the details list reader. */
    public Carrier() {
    }

    public Carrier(int id, String name, boolean group) {
        this.id = id;
        this.name = name;
        this.group = group;
    }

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
