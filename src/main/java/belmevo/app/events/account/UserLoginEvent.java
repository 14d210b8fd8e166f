package belmevo.app.events.account;

/**
 * Posted on the app's EventBus when the user signs in or out.
 */
public class UserLoginEvent {
    public final boolean loggedIn;

    public UserLoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
