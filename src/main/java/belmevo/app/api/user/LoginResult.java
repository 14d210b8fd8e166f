package belmevo.app.api.user;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a successful sign-in: the account that is now signed in.
 */
public class LoginResult {
    @SerializedName("userId")
    public String userId;
    @SerializedName("email")
    public String email;
    @SerializedName("nickname")
    public String nickname;
}
