package belmevo.app.domain.user.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's tracking e-mails and how many the account may have.
 */
public class EmailList {
    @SerializedName("list")
    public List<EmailItem> list;
    @SerializedName("maxCount")
    public int maxCount;

    public List<EmailItem> getItems() {
        return list != null ? list : new ArrayList<EmailItem>();
    }

    public int getMaxCount() {
        return maxCount;
    }
}
