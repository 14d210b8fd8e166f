package belmevo.app.domain.user.service.model;

import com.google.gson.annotations.SerializedName;

/**
 * One tracking e-mail: an address shipments are imported from; the address is its id.
 */
public class EmailItem {
    @SerializedName("email")
    public String email;
    @SerializedName("verified")
    public boolean verified;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return email;
    }
}
