/*
 * Gson envelope for a deal reply: a type code, a page number, a title, and an untyped payload
 * under "m".
 */
package belmevo.app.deal.model;

import com.google.gson.annotations.SerializedName;

public class DealResponse {

    @SerializedName("t")
    private int type;
    @SerializedName("p")
    private int page;
    @SerializedName("lt")
    private String title;
    /**
     * Declared as Object, so Gson fills it with generic maps and lists. It can be re-read with a
     * concrete type such as DealListing.LIST_TYPE.
     */
    @SerializedName("m")
    private Object data;

    public String getTitle() {
        return title;
    }


    public Object getData() {
        return data;
    }

    public int getPage() {
        return page;
    }
}
