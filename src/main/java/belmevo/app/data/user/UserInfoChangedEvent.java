package belmevo.app.data.user;

/**
 * Posted on the UserEventBus whenever the stored user info changes (sign-in, refresh, edit, sign-out).
 */
public class UserInfoChangedEvent {
    public final UserInfo userInfo;

    public UserInfoChangedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
