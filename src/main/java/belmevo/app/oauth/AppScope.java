/*
 * Gson model of one scope entry: a name, a requiredSelect flag and a content string, under
 * identical JSON keys.
 */
package belmevo.app.oauth;

import com.google.gson.annotations.SerializedName;

public class AppScope {
    @SerializedName("name")
    public String name;
    @SerializedName("requiredSelect")
    public boolean requiredSelect;
    @SerializedName("content")
    public String content;
}
