package belmevo.app.commonbusinesslayer.config;

import com.google.gson.annotations.SerializedName;

/**
 * A hot search tag: the keyword it searches (or a link it opens), its name for the statistics and
 * its background (a color such as "0xFF8800", or an image URL).
 */
public class HotSearchConfig {
    @SerializedName("keyword")
    private final String keyword;
    @SerializedName("name")
    private final String name;
    @SerializedName("link")
    private final String link;
    @SerializedName("background")
    private final String background;

    public HotSearchConfig(String keyword, String name, String link, String background) {
        this.keyword = keyword;
        this.name = name;
        this.link = link;
        this.background = background;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getName() {
        return name != null ? name : keyword;
    }

    public String getLink() {
        return link;
    }

    public String getBackground() {
        return background;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HotSearchConfig && java.util.Objects.equals(keyword, ((HotSearchConfig) o).keyword)
                && java.util.Objects.equals(link, ((HotSearchConfig) o).link)
                && java.util.Objects.equals(background, ((HotSearchConfig) o).background);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(keyword, link, background);
    }
}
