package belmevo.app.ui.user.message;

import com.google.gson.annotations.SerializedName;

/**
 * One message of the message centre: id, title, date and HTML content.
 */
public class Message {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("time")
    public String time;
    @SerializedName("content")
    public String content;
}
