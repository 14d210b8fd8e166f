package belmevo.app.data.user;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's info as the server gives it (on sign-in and from /api/user/info): ids, e-mail,
 * nickname, country, language, membership and pay settings. Kept by the AccountManager.
 */
public class UserInfo {
    @SerializedName("userId")
    public String userId;
    @SerializedName("accountId")
    public String accountId;
    @SerializedName("email")
    public String email;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("countryId")
    public int countryId;
    @SerializedName("language")
    public String language;
    @SerializedName("memberInfo")
    public MemberInfo memberInfo;
    @SerializedName("paySettings")
    public PaySettings paySettings;

    /** The membership: its level (0 free, 4010 basic, 4020 premium), whether paid, its tracking limit. */
    public static class Info {
        @SerializedName("level")
        public int level;
        @SerializedName("paid")
        public boolean paid;
        @SerializedName("maxTrackings")
        public int maxTrackings;

        public int getLevel() {
            return level;
        }

        /** The level, under the name the sign-in result's readers use. */
        public int getCode() {
            return level;
        }

        public int getMaxTrackings() {
            return maxTrackings;
        }
    }

    public static class MemberInfo extends Info {
    }

    /** How the account pays: mode 0 lets the user choose the pay method. */
    public static class PaySettings {
        @SerializedName("mode")
        public int mode;

        public int getMode() {
            return mode;
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCountryCode() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo != null ? memberInfo : new MemberInfo();
    }

    public MemberInfo getInfo() {
        return getMemberInfo();
    }

    public PaySettings getPaySettings() {
        return paySettings != null ? paySettings : new PaySettings();
    }
}
